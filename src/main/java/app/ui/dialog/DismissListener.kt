/*
 * Reacts to a dialog being dismissed, picking the action by caseIndex. Cases 0 and 1 do the same
 * thing: they read the presenter's bus, publish Unit on the shared ZallaFenBus events, then
 * dismiss the dialog if one was passed. Any other index hides the keyboard of a UserHeightDialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import velrato.android.common.data.CoroutineBus
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.features.connections.presentation.screen.connectionoverview.device.ZallaFenBus
import velrato.android.features.connections.presentation.screen.connectionoverview.device.presenter.ZallaFenConnectionOverviewPresenter

class DismissListener (
    private val target: Any,
    private val caseIndex: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (caseIndex) {
            0 -> {
                // The injected bus must be set; the event itself goes out on the shared bus
                (target as ZallaFenConnectionOverviewPresenter).zallaFenBus
                CoroutineBus.publish(ZallaFenBus.events, Unit, null)
                // A null dialog skips only this dismiss; the event has already been published.
                dialog?.dismiss()
            }

            1 -> {
                (target as ZallaFenConnectionOverviewPresenter).zallaFenBus
                CoroutineBus.publish(ZallaFenBus.events, Unit, null)
                dialog?.dismiss()
            }

            else -> (target as UserHeightDialog).hideKeyboard()
        }
    }
}
