/*
 * Forwards the picked level to the presenter's settings bus on its activityLevelUpdates channel.
 * It does nothing else, so closing the dialog is left to the dialog.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel

class ZallaFenSymeTraActivityShowEditActivityLevelDialogDialogClosure(val activity: ZallaFenSymeTraActivity) :
    ZallaFenOnyxActivityLevelDialog.OnActivityLevelPickedListener {

    override fun onActivityLevelPicked(activityLevel: ZallaFenOnyxActivityLevel) {
        activity.presenter.settingsBus.publish(activity.presenter.settingsBus.activityLevelUpdates, activityLevel)
    }
}
