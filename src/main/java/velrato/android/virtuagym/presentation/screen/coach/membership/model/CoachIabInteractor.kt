/*
 * Reconciles Google Play subscription purchases with the coach membership stored in the app, and
 * looks up prices for the three coach subscription SKUs. checkForMembershipIrregularities gets a
 * billing client, suspends in queryPurchases until the asynchronous Play query calls back, then
 * compares each purchase with CoachMembershipInteractor's stored membership. For a conflict it
 * records an exception and acknowledges the purchase if it is not yet acknowledged. getInventory
 * wraps the queried product details in CoachIabInventory for price lookup.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoachIabInteractor @Inject constructor() {
    @Inject
    lateinit var iabInteractor: IabInteractor

    @Inject
    lateinit var paymentDataMapper: IABPaymentDataMapper

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var userDetails: UserDetails

    val subscriptions = arrayListOf(
        IABSubscription.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU,
        IABSubscription.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU,
        IABSubscription.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU,
    )

    interface PurchaseSuccessListener {
        fun onPurchaseCompleted(purchase: Purchase)
        fun onPurchaseAcknowledged(purchase: Purchase)
    }

    suspend fun checkForMembershipIrregularities() {
        // Returns without checking anything when no billing client is available. The billing
        // callback passed here does nothing.
        val billingClient = iabInteractor.getBillingClient { _, _ -> } ?: return

        val purchases = queryPurchases(billingClient)
        // The stored membership is read once and compared against every purchase.
        val appMembership = coachMembershipInteractor.getCoachMembership()
        purchases?.forEach { purchase ->
            // check that Play Store and app don't conflict
            val iOSMembership = appMembership.typeName.startsWith("ios_")
            val appLackingMembershipButPlayStoreProvidesIt = !iOSMembership && appMembership.type == CoachMembership.Type.FREE
            // Only the first product of the purchase is compared. A stored FREE membership already
            // counts as a conflict through the previous flag, whatever the product is.
            val mismatched = !iOSMembership && appMembership.type.androidTechnicalName != purchase.products.first()

            if (appLackingMembershipButPlayStoreProvidesIt || mismatched) {
                // Recorded as an exception so the inconsistency shows up in the crash reports.
                Logger.recordException(Exception("Inconsistent coach membership data, coach does not have an active membership in the app, but Google Play suggests he should have."))

                // Purchases that are already acknowledged are only logged. The acknowledgement
                // result callback is empty, so a failure there goes unnoticed.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) {}
                }
            }
        }
    }

    /**
     * Suspends until exactly one resume. Without a logged-in user it resumes with null, and an
     * exception thrown while starting the query is recorded and also resumes with null. Otherwise
     * the listener's purchase list is passed through, and the BillingResult is not checked.
     */
    suspend fun queryPurchases(billingClient: BillingClient): List<Purchase>? = suspendCoroutine { continuation ->
        if (!userDetails.isLoggedIn()) {
            continuation.resume(null)
        } else {
            try {
                billingClient.queryPurchasesAsync(
                    BillingClient.ProductType.SUBS,
                    PurchasesResponseListener { _, purchases ->
                        continuation.resume(purchases)
                    }
                )
            } catch (exception: Exception) {
                Logger.recordException(exception)
                continuation.resume(null)
            }
        }
    }

    suspend fun getInventory(client: BillingClient): CoachIabInventory? {
        val results = IabInteractor.querySubscriptions(client, subscriptions)
        // A null query result gives a null inventory, not an empty one.
        return if (results != null) CoachIabInventory(results) else null
    }

    class CoachIabInventory(
        val productDetails: List<ProductDetails>
    ) {
        /**
         * Uses the first product whose id equals the SKU, then its first offer and that offer's
         * first pricing phase. If any step is missing, it returns "".
         */
        fun getFormattedPrice(subscription: IABSubscription): String {
            return productDetails.firstOrNull { it.productId == subscription.sku }
                ?.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.formattedPrice
                ?: ""
        }
    }
}
