package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The answer to acknowledging a coach membership purchase: an accepted purchase completes it (the
 * membership syncs and the confirmation shows), any other answer shows the payment error.
 */
class CoachPurchaseAcknowledgeListener(
    private val purchase: Purchase,
    private val presenter: CoachMembershipPresenter,
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            presenter.onPurchaseCompleted(purchase)
        } else {
            presenter.onPurchaseAcknowledged(purchase)
        }
    }
}
