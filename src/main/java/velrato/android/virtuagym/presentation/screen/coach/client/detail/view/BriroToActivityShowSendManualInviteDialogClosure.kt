/*
 * Handles the confirm dialog for sending a manual invite. OK picks one path based on network state
 * and the selected client's member id, and both buttons dismiss the dialog.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.app.Dialog
import velrato.android.common.extensions.observeWorkStates
import androidx.work.ExistingWorkPolicy
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientActivationAction
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivationResultHandler

class BriroToActivityShowSendManualInviteDialogClosure(
    private val activity: BriroToActivity,
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val presenter = this.activity.activateClientCoachClientPresenter
        // The branches are checked in order: no connection shows a network error and goes no
        // further; a member id other than 0 requests an invite key; an id of 0 first syncs coach
        // clients.
        when {
            !presenter.networkDetector.isConnected() -> {
                presenter.view.showNetworkError()
            }
            presenter.userDetails.getSelectedCoachClientMemberId() != 0L -> {
                presenter.requestInviteKey()
            }
            else -> {
                presenter.view.showPreparingActivation()
                // With KEEP, a sync of this work that is already queued stays in place instead of
                // being replaced; its success and failure states go to the two handlers below.
                presenter.syncWorkerManager.startSync(FitnessSyncWorkerType.COACH_CLIENTS_SYNC.type, ExistingWorkPolicy.KEEP)
                    .observeWorkStates(
                        onSucceeded = CoachClientActivationAction(presenter, 1),
                        onFailure = ActivationResultHandler(presenter, 2),
                    )
            }
        }
        // This runs after every branch, so the dialog closes even when only a network error was
        // shown.
        dialog?.dismiss()
    }
}
