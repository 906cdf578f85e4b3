/*
 * Fills the coach's client-activation card with the selected client and refreshes the card when an
 * activation is published on the bus. loadSelectedClient launches on the presenter's
 * coroutineScope, awaits the repository's selected client, then writes the title and both button
 * labels through view. The view field must be set before an activation is published, because the
 * bus callback calls view.refresh() without checking it.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class ActivateCoachClientCardPresenter @Inject constructor() : Presenter() {

    interface View {
        fun setActivationCardTitle(clientName: String)
    }

    /**
     * Assigned from outside after construction; only loadSelectedClient checks whether it has been
     * set.
     */
    lateinit var view: ActivateCoachClientCard

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var activateClientBus: ActivateClientBus

    /** An activation posted on the bus re-checks whether the card is still shown. */
    internal fun subscribeToMemberActivated() {
        activateClientBus.subscribe(ActivateClientBus.memberActivated, coroutineScope) {
            view.refresh()
        }
    }

    internal fun loadSelectedClient() {
        coroutineScope.launch {
            coachClientRepository.findSelectedAsync()?.let { client ->
                // The card may not be attached yet; skip updating it in that case.
                if (::view.isInitialized) {
                    view.setActivationCardTitle(client.fullName)
                    // A client who has already been sent an invitation gets the resend label on
                    // the left button, otherwise the send label; the right button reads activate
                    // manually either way.
                    if (client.lastInviteSent != null) {
                        view.getDoubleButtonBottomActionCard()?.let { card ->
                            card.setLeftButtonText(R.string.resend_invitation)
                            card.setRightButtonText(R.string.activate_manually)
                        }
                    } else {
                        view.getDoubleButtonBottomActionCard()?.let { card ->
                            card.setLeftButtonText(R.string.send_invitation)
                            card.setRightButtonText(R.string.activate_manually)
                        }
                    }
                }
            }
        }
    }
}
