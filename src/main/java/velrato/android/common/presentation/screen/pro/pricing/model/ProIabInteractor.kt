/*
 * Queries Play Billing for pro membership subscriptions. It restores pro status when the store
 * holds a subscription that the local user data lacks, and it loads the membership products for
 * the fitness or food app. checkActiveProSubscription passes any purchases it finds to
 * BecomeProInteractor, whose acknowledgement flow sets the pro flag. The inventory methods wrap
 * the returned product details so that the monthly, quarterly and yearly plans can be picked by
 * product id.
 */
package velrato.android.common.presentation.screen.pro.pricing.model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import velrato.android.common.data.iab.IabInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import javax.inject.Inject

class ProIabInteractor @Inject constructor() {

    @Inject
    lateinit var iabInteractor: IabInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var becomeProInteractor: BecomeProInteractor

    /**
     * These ids are passed to querySubscriptions by getFitnessAppInventory; foodSkus plays the
     * same role for getFoodAppInventory.
     */
    val fitnessSkus = arrayListOf(IABSubscription.MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU, IABSubscription.QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU, IABSubscription.YEARLY_FITNESS_PRO_MEMBERSHIP_SKU, IABSubscription.FREE_TRIAL_QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU)
    val foodSkus = arrayListOf(IABSubscription.MONTHLY_FOOD_PRO_MEMBERSHIP_SKU, IABSubscription.QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU, IABSubscription.YEARLY_FOOD_PRO_MEMBERSHIP_SKU, IABSubscription.FREE_TRIAL_QUARTERLY_FOOD_PRO_MEMBERSHIP_SKU)

    suspend fun checkActiveProSubscription() {
        // If the user is already pro, don't check the IAB
        if (userDetails.isPro()) {
            return
        }

        // The try block only covers getting the client and starting the query. The purchases
        // arrive in a callback that can run after this function has returned, and anything that
        // callback throws is not caught here.
        try {
            // When no billing client is returned, nothing is queried.
            // Purchase updates are not needed for this check, so that listener does nothing.
            iabInteractor.getBillingClient(PurchasesUpdatedListener { _, _ -> })?.let { client ->
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { _, purchases ->
                    if (purchases.isNotEmpty()) {
                        Logger.recordException(Exception("Inconsistent pro user data, user is not PRO but the membership suggests he is"))
                        becomeProInteractor.acknowledgePurchases(purchases, client)
                    }
                }
            }
        } catch (exception: Throwable) {
            Logger.recordException(exception)
        }
    }

    /**
     * Returns null when querySubscriptions returns null; otherwise it wraps the returned product
     * details.
     */
    suspend fun getFitnessAppInventory(iabHelper: BillingClient): ProIabMembershipInventory? {
        return IabInteractor.querySubscriptions(iabHelper, fitnessSkus)?.let { inventory ->
            ProIabMembershipInventory(inventory)
        }
    }

    suspend fun getFoodAppInventory(iabHelper: BillingClient): ProIabMembershipInventory? {
        return IabInteractor.querySubscriptions(iabHelper, foodSkus)?.let { inventory ->
            ProIabMembershipInventory(inventory)
        }
    }

    /**
     * Each finder matches a substring of the product id, and find returns the first match in list
     * order, or null when no product matches.
     */
    class ProIabMembershipInventory(val productDetails: List<ProductDetails>) {
        fun monthlyProduct() = productDetails.find {
            val subscriptionName = it.productId
            subscriptionName.contains("month")
        }

        /**
         * Free-trial ids are left out, so an id containing both "quarter" and "ft" is rejected and
         * the paid quarterly plan is chosen.
         */
        fun quarterlyProduct() = productDetails.find {
            val subscriptionName = it.productId
            subscriptionName.contains("quarter") && !(subscriptionName.contains("freetrial") || subscriptionName.contains("ft"))
        }

        fun yearlyProduct() = productDetails.find {
            val subscriptionName = it.productId
            subscriptionName.contains("year")
        }
    }
}
