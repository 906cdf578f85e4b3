package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Item click listener for the dialog that lists the devices of a user who reached the device limit.
 */
class AccessViewShowLimitedDeviceItemPickerDialogItemClickListenerClosure constructor(
    val view: AccessView
) : LimitedDeviceItemPickerDialog.OnListItemClickedListener {

    /**
     * Asks to confirm the deactivation of the tapped install; the device name is formatted into
     * the text, and confirming acts on that same install.
     */
    override fun onSelectedElement(item: InstallAvailableForSwapJsonModel) {
        val accessView: AccessView = view.presenter.view
        val message = accessView.activity
            .getString(R.string.limited_device_deactivate_confirmation, item.device_name)
        val dialog = accessView.dialogFactory.getPromptDialogWithMessage(message)
        dialog.positiveText = accessView.activity.getString(R.string.yes)
        dialog.listener = AccessViewShowDeactivateDeviceConfirmationDialogClosure(accessView, item)
        dialog.show()
    }
}
