/*
 * Cancel handler for the generic scanner dialog; like the Onyx SE handler, it publishes a Unit
 * event on ZallaFenBus.events through the presenter's bus and then cancels the dialog.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter

import android.app.Dialog

import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus

/**
 * Handles UI events for the scanner dialog
 */
class ZallaFenConnectionOverviewPresenterShowScannerDialogClosure(private val presenter: ZallaFenConnectionOverviewPresenter) : CancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog) {
        with(presenter) {
            // Subscribers to the shared flow get the event before the dialog is cancelled.
            zallaFenBus.publish(ZallaFenBus.events, Unit, null)
            dialog.cancel()
        }
    }
}
