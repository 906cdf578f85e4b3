/*
 * Shows and sells a quarterly subscription during onboarding through the Play Billing client.
 * loadFreeTrialMembership must run first: it obtains the billing client, loads the membership
 * inventory, records whether the user already bought the free-trial product, and writes the
 * quarterly price into the view's subscription card. A later action-button click uses that stored
 * client, inventory and flag to pick a product, query its details and launch the billing flow.
 * Purchase results go to billingClientCallback, which hands them to BecomeProInteractor. That
 * interactor calls back onPurchaseSuccess, which shows the confirmation dialog.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.launch

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import rx.subscriptions.CompositeSubscription

class TalraVexPresenter @Inject constructor() : ScreenPresenter(), BecomeProInteractor.Listener {
    @Inject
    lateinit var becomeProInteractor: BecomeProInteractor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var proIabInteractor: ProIabInteractor
    @Inject
    lateinit var userDetails: UserDetails

    internal val subscriptions = CompositeSubscription()
    internal lateinit var view: TalraVexActivity

    /**
     * Set only by loadFreeTrialMembership; while it is null, purchasePro returns at once, so a
     * click before loading finishes does nothing.
     */
    private var membershipInventory: ProIabInteractor.ProIabMembershipInventory? = null
    var billingClient: BillingClient? = null
    /**
     * Stays false until checkIfUserUsedFreeTrial completes, so purchasePro offers the free-trial
     * product unless a past purchase proves otherwise.
     */
    private var hasUsedFreeTrial: Boolean = false

    interface View

    fun loadFreeTrialMembership() {
        coroutineScope.launch {
            // The callback reference is passed in so that purchases made through this client reach
            // billingClientCallback.
            billingClient = proIabInteractor.iabInteractor.getBillingClient(::billingClientCallback)
            billingClient?.let { billingClient ->
                membershipInventory = proIabInteractor.getFitnessAppInventory(billingClient)
                membershipInventory?.let {
                    // Awaited before the price is shown, so hasUsedFreeTrial is already settled by
                    // the time the card can be tapped.
                    checkIfUserUsedFreeTrial()

                    if (it.productDetails.isNotEmpty()) {
                        val quarterlyProduct = it.quarterlyProduct()
                        // Takes the price of the first pricing phase of the first offer, in
                        // micros, on the quarterly product.
                        val priceForFreeTrial =
                            quarterlyProduct?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros

                        if (priceForFreeTrial != null) {
                            view.binding.quarterlySubscriptionCard.apply {
                                // Micros are divided by one million and formatted with two
                                // decimals in the default locale. For example, 29990000 gives
                                // "29.99" as the total, and 29990000 / 3 / 1000000 ≈ 9.9967 gives
                                // "10.00" per month.
                                setTotalPrice(String.format("%.2f", priceForFreeTrial.toDouble() / 1000000))
                                setPricePerMonth(view.resources.getString(R.string.x_per_month, String.format("%.2f", priceForFreeTrial.toDouble() / 3 / 1000000)))
                            }
                        }
                    }
                }
            }
            if (billingClient == null) {
                Logger.logException(Exception("billingClient could not be retrieved"))
            }
        }
    }

    private suspend fun checkIfUserUsedFreeTrial() {
        billingClient?.let {
            // suspendCoroutine turns the history callback into a suspending call; each branch
            // resumes exactly once.
            hasUsedFreeTrial = suspendCoroutine { continuation ->
                it.queryPurchaseHistoryAsync(BillingClient.ProductType.SUBS) { billingResult, purchasesList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchasesList.isNullOrEmpty()) {
                        continuation.resume(
                            purchasesList.any {
                                // The flag is true if any past subscription purchase lists the
                                // free-trial product id.
                                it.products.contains("virtuagym.fitness.subscription.quarter.freetrial")
                            }
                        )
                    } else {
                        // An empty or null history and a failed query both count as "no trial
                        // used", and only the failed query is logged.
                        continuation.resume(false)
                        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            Logger.logException(Exception("Error querying purchase history: ${billingResult.debugMessage}"))
                        }
                    }
                }
            }
        } ?: run {
            hasUsedFreeTrial = false
        }
    }

    fun onActionButtonClicked() {
        coroutineScope.launch {
            purchasePro()
        }
    }

    private suspend fun purchasePro() {
        membershipInventory ?: return
        // Users who already used the trial are sent to the plain quarterly product instead.
        val productId =
            if (hasUsedFreeTrial) "virtuagym.fitness.subscription.quarter"
            else "virtuagym.fitness.subscription.quarter.freetrial"
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        // Resumes with the first returned product's details, or null if the query failed or found
        // nothing.
        val productDetailsList = suspendCoroutine<ProductDetails?> { continuation ->
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(productDetailsList.firstOrNull())
                } else {
                    Logger.logException(Exception("Error querying product details: ${billingResult.debugMessage}"))
                    continuation.resume(null)
                }
            }
        }
        if (billingClient != null && productDetailsList != null) {
            val userId = userDetails.userId.toString()
            val encryptedUserId = Crypto.encrypt(userId)

            val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetailsList)
                .setOfferToken(productDetailsList.subscriptionOfferDetails?.firstOrNull()?.offerToken!!)
            val productDetailsParams = productDetailsParamsBuilder.build()

            val billingFlowParamsBuilder =
                BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            productDetailsParams
                        )
                    )
                    .setObfuscatedAccountId(encryptedUserId)
            val billingFlowParams = billingFlowParamsBuilder.build()

            billingClient!!.launchBillingFlow(view, billingFlowParams)
        }
    }

    override fun onPurchaseSuccess() {
        // Launched in the presenter's coroutine scope so the dialog is shown from there rather
        // than from the billing callback.
        coroutineScope.launch {
            view.showProConfirmationDialog()
        }
    }

    // Purchases made in the billing flow are acknowledged; the interactor then reports the
    // purchase to this presenter (onPurchaseSuccess).
    private fun billingClientCallback(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Every billing-flow result, including an empty or null purchase list, is forwarded to the
        // interactor together with the current client.
        becomeProInteractor.acknowledgePurchases(purchases, billingClient!!)
    }
}
