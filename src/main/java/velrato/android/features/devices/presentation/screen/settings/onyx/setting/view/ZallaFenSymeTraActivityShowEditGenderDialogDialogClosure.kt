/*
 * Publishes the selected gender on the presenter's settings bus genderUpdates channel. It does not
 * read or update any views itself.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog

class ZallaFenSymeTraActivityShowEditGenderDialogDialogClosure(val activity: ZallaFenSymeTraActivity) :
    GenderDialog.GenderSelectedListener {

    override fun onGenderSelected(gender: Gender) {
        activity.presenter.settingsBus.publish(activity.presenter.settingsBus.genderUpdates, gender)
    }
}
