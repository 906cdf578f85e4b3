/*
 * Action for the activation presenter: id 0 sends the invite email through the club member
 * requester, and any other id asks the presenter for an invite key instead.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.domain.sync.worker.DispatchingCallback

class CoachClientActivationAction(
    val presenter: ActivateCoachClientPresenter,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                // Send email via API
                val interactor = presenter.coachClientActivationInteractor
                val requester = interactor.clubMemberRequester
                val single = requester
                    .sendInviteEmail(interactor.userDetails.getClubId(), interactor.userDetails.getSelectedCoachClientMemberId())
                    .applySchedulers()
                // Success goes to result handler 1 and failure to error handler 1, which shows the
                // missing member email error.
                val subscription = single.subscribe(
                    DispatchingCallback(ActivationResultHandler(presenter, 1), 27),
                    ActivationErrorHandler(presenter, 1)
                )
                // Kept in presenter.subscriptions, which result handler 1 clears once the email is
                // sent.
                presenter.subscriptions.add(subscription)
            }
            else -> {
                presenter.requestInviteKey()
            }
        }
    }
}
