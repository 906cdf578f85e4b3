/*
 * Runs as a suspend function of a CoroutineScope that reads and writes state on the presenter it
 * wraps. It first awaits prices, then stores the queried purchases back on the presenter, and only
 * then drives the view from currentMembership.type.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import velrato.android.common.domain.model.club.CoachMembership
import kotlinx.coroutines.CoroutineScope

// Loads prices and purchases, then updates the membership screen for the current membership.
internal class CoachMembershipPresenterLoadMembershipClosure(
    private val presenter: CoachMembershipPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadPrices()

        // The presenter's billingClient must be set before this runs: the !! throws
        // NullPointerException if it is null.
        presenter.purchases = presenter.coachIabInteractor.queryPurchases(presenter.billingClient!!)

        when (presenter.currentMembership.type) {
            CoachMembership.Type.FREE -> presenter.view.setFreeMembershipScreenTitle()
            CoachMembership.Type.SILVER -> presenter.view.setSilverMembershipScreenTitle()
            CoachMembership.Type.GOLD -> presenter.view.setGoldMembershipScreenTitle()
            CoachMembership.Type.DIAMOND -> presenter.view.setDiamondMembershipScreenTitle()
        }

        // The client limits of all three paid tiers are shown whatever the current tier is, each
        // taken from that type's maxClients.
        presenter.view.setAmountOfClientsSilverMembership(CoachMembership.Type.SILVER.maxClients)
        presenter.view.setAmountOfClientsGoldMembership(CoachMembership.Type.GOLD.maxClients)
        presenter.view.setAmountOfClientsDiamondMembership(CoachMembership.Type.DIAMOND.maxClients)

        // A FREE membership gets the free button text and no cancel button. SILVER, GOLD or
        // DIAMOND gets the paid button text and shows the cancel button.
        if (presenter.currentMembership.type == CoachMembership.Type.FREE) {
            presenter.view.setActionButtonTextFreeMembership()
        } else {
            presenter.view.setActionButtonTextPaidMembership()
        }

        if (presenter.currentMembership.type == CoachMembership.Type.FREE) {
            presenter.view.hideCancelMembershipButton()
        } else {
            presenter.view.showCancelMembershipButton()
        }
    }
}
