/*
 * Cancel handler for the Onyx SE scanner dialog: publishes a Unit event on the presenter's bus
 * through the shared ZallaFenBus.events flow, then cancels the dialog.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus

/**
 * Handles UI events for the onyx scanner dialog
 */
class ZallaFenConnectionOverviewPresenterShowOnyxSeScannerDialogClosure(private val presenter: ZallaFenConnectionOverviewPresenter) : CancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog) {
        with(presenter) {
            // The event is sent before the dialog is cancelled.
            zallaFenBus.publish(ZallaFenBus.events, Unit, null)
            dialog.cancel()
        }
    }
}
