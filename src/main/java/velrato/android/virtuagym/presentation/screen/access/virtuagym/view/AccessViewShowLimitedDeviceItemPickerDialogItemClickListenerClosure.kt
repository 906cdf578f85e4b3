package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog

/**
 * Item click listener for the dialog that lists the devices of a user who reached the device limit.
 */
class AccessViewShowLimitedDeviceItemPickerDialogItemClickListenerClosure constructor(
    val view: AccessView
) : LimitedDeviceItemPickerDialog.OnListItemClickedListener
