/*
 * Shows a single-choice dialog of every activity level and reports the picked level to the
 * callback. Set selectedActivityLevel before the dialog is shown so onShow can pre-check it.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.virtuagym.pro.huxsport.R

class ZallaFenOnyxActivityLevelDialog(
    activity: ZallaFenSymeTraActivity,
    val callback: OnActivityLevelPickedListener
) : RadioGroupDialog(activity), RadioGroupDialog.Listener {

    /**
     * Positions in this list are the positions of the radio items, so onItemSelected can map an
     * index straight back to a level.
     */
    val activityLevels = ZallaFenOnyxActivityLevel.values().toList()

    var selectedActivityLevel: ZallaFenOnyxActivityLevel? = null

    init {
        items = activityLevels.map { context.getString(it.activityLevelResId) }
        setTitle(R.string.device_setting_activity_level)
        // The dialog handles its own selections and forwards them to the callback.
        listener = this
    }

    override fun onItemSelected(position: Int) {
        callback.onActivityLevelPicked(activityLevels[position])
    }

    override fun onShow() {
        super.onShow()

        // Pre-check the item matching the currently selected level
        selectedActivityLevel?.let {
            activityLevels.forEachIndexed { index, activityLevel ->
                if (activityLevel.id == it.id) {
                    checkItem(index)
                }
            }
        }
    }

    interface OnActivityLevelPickedListener {
        fun onActivityLevelPicked(activityLevel: ZallaFenOnyxActivityLevel)
    }
}
