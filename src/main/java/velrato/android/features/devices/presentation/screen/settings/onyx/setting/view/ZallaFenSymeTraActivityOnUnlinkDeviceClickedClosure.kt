/*
 * Handles the unlink prompt. Cancel only dismisses it, while OK dismisses it, disconnects the
 * presenter's device through bondInteractor and finishes the presenter's view.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class ZallaFenSymeTraActivityOnUnlinkDeviceClickedClosure(val activity: ZallaFenSymeTraActivity) :
    OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        dialog?.dismiss()
        with(activity.presenter) {
            bondInteractor.disconnect(device)
            view.finish()
        }
    }
}
