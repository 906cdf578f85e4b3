/*
 * Runs the Pro pricing screen. attachView stores the activity, hides the pricing content behind a
 * loader and starts a coroutine with a purchase listener that passes purchases to
 * becomeProInteractor for acknowledgement. loadPrices gets a BillingClient and loads the food or
 * fitness inventory. It then fills the price, per-week and saving labels and preselects the yearly
 * product. onBecomeProClicked checks that the current user can be fetched and then starts the
 * billing flow, using the selectedProduct, billingClient and canUpdateSubscription values that
 * loadPrices sets.
 */
package velrato.android.common.presentation.screen.pro.pricing.presenter

import androidx.compose.runtime.internal.StabilityInferred

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.encryption.Crypto
import com.android.billingclient.api.PurchasesUpdatedListener
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivityShowConfirmationDialogListenerClosure
import velrato.android.common.presentation.widget.dialog.confirmationpro.ConfirmationProDialog
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

/**
 * Acts as the BecomeProInteractor listener, so onPurchaseSuccess is called back once attachView
 * has linked it.
 */
@StabilityInferred(parameters = 0)
class ProPricingPresenter @Inject constructor() : ScreenPresenter(), BecomeProInteractor.Listener {

    interface View {
    }

    /**
     * Set only by attachView, which must run before any method that touches the view; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: ProPricingActivity
    private val subscriptions = CompositeSubscription()
    /**
     * Filled by loadPrices; stays null until prices load, or when no inventory could be fetched.
     */
    var membershipInventory: ProIabInteractor.ProIabMembershipInventory? = null
    /**
     * Product the billing flow buys; loadPrices presets it to the yearly product.
     */
    var selectedProduct: ProductDetails? = null
    /**
     * Becomes true only once an inventory has loaded; onBecomeProClicked does nothing while it is
     * false.
     */
    var canUpdateSubscription: Boolean = false
    /**
     * Created in loadPrices with the purchase listener from attachView; both that listener and
     * onBecomeProClicked read it.
     */
    var billingClient: BillingClient? = null

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var userRequester: UserRequesterRepository

    @Inject
    lateinit var proIabInteractor: ProIabInteractor

    @Inject
    lateinit var becomeProInteractor: BecomeProInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Returns true only if the current user could be fetched; a null user or any thrown error
     * gives false, and the loading dialog is hidden on every path.
     */
    private suspend fun validateUserDetails(): Boolean {
        try {
            view.showLoadingDialog()
            val user = userRequester.getCurrent()
            view.hideLoadingDialog()
            return user != null
        } catch (e: Throwable) {
            Logger.recordException(e)
            view.hideLoadingDialog()
        }
        return false
    }

    /**
     * The dialog is built and shown from the presenter's coroutine scope.
     */
    override fun onPurchaseSuccess() {
        coroutineScope.launch {
            ConfirmationProDialog(
                ProPricingActivityShowConfirmationDialogListenerClosure(view)
            ).showConfirmation(view)
        }
    }

    fun onBecomeProClicked() {
        coroutineScope.launch {
            // The user check comes first, so a failed lookup shows the error dialog even when no
            // product has loaded yet.
            if (!validateUserDetails()) {
                view.dialogFactory.getMessageDialogFromResource(R.string.dialog_message_unable_to_continue_buying_flow).show()
                return@launch
            }

            // Local copies let the null checks smart-cast the mutable properties.
            val selectedProduct = selectedProduct
            val billingClient = billingClient
            // Returns without feedback until loadPrices has set a product and a client and enabled
            // updates.
            if (selectedProduct == null || billingClient == null || !canUpdateSubscription) {
                return@launch
            }
            val userId = userDetails.getUserId().toString()
            val encryptedUserId = Crypto.encrypt(userId)

            // Buys the first subscription offer of the selected product; the !! throws
            // NullPointerException if the product has no offer.
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(selectedProduct)
                        .setOfferToken(selectedProduct.subscriptionOfferDetails?.firstOrNull()?.offerToken!!)
                        .build()
                )

            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(encryptedUserId)
                    .build()

            // Purchase results arrive in the PurchasesUpdatedListener bound in loadPrices, not
            // here.
            billingClient.launchBillingFlow(view, billingFlowParams)
        }
    }

    suspend fun loadPrices(purchasesUpdatedListener: PurchasesUpdatedListener) {
        // The listener is bound to the client here, so purchases from any later billing flow reach
        // it.
        billingClient = proIabInteractor.iabInteractor.getBillingClient(purchasesUpdatedListener)

        billingClient?.let {
            // Food tracker builds read a different inventory from fitness builds.
            membershipInventory = if (userDetails.isFoodTrackerApp()) {
                proIabInteractor.getFoodAppInventory(it)
            } else {
                proIabInteractor.getFitnessAppInventory(it)
            }

            membershipInventory?.let {
                view.hideLoader()
                // Purchases are enabled and the yearly plan is preselected as soon as an inventory
                // exists, even if its product list is empty.
                canUpdateSubscription = true
                selectedProduct = it.yearlyProduct()

                // With an empty product list, the labels keep their current text.
                if (it.productDetails.isNotEmpty()) {
                    val monthlyProductDetails = it.monthlyProduct()
                    val quarterlyProductDetails = it.quarterlyProduct()
                    val yearlyProductDetails = it.yearlyProduct()


                    // Each label shows the first pricing phase of the first offer. A missing
                    // monthly, quarterly or yearly product throws at its !!, while a missing price
                    // gives empty text.
                    view.binding.monthlyPrice.text = monthlyProductDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            ?: ""
                    view.binding.quarterlyPrice.text = quarterlyProductDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            ?: ""
                    view.binding.yearlyPrice.text = yearlyProductDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            ?: ""

                    // The amounts come from the same first phase; each !! throws if its plan lacks
                    // one.
                    val monthlyCost = monthlyProductDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros!!
                    val quarterlyCost = quarterlyProductDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros!!
                    val yearlyCost = yearlyProductDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros!!

                    // Prices are in micros; spread each period over its number of weeks
                    val costPerWeekForMonthly = (monthlyCost * 3) / 13.0 / 1000000.0
                    // Worked example: monthly 9,990,000 micros gives 9,990,000 × 3 / 13 /
                    // 1,000,000 ≈ 2.31, treating three months as 13 weeks. Quarterly 24,990,000 /
                    // 13 gives ≈ 1.92, and yearly 59,990,000 / 52 gives ≈ 1.15.
                    val costPerWeekForQuarterly = quarterlyCost / 13.0 / 1000000.0
                    val costPerWeekForYearly = yearlyCost.toDouble() / 52 / 1000000.0

                    // String.format uses the default locale, so the decimal separator follows the
                    // device.
                    view.binding.monthlyPricePerWeek.text = view.resources.getString(R.string.per_week, String.format("%.2f", costPerWeekForMonthly))
                    view.binding.quarterlyPricePerWeek.text = view.resources.getString(R.string.per_week, String.format("%.2f", costPerWeekForQuarterly))
                    view.binding.yearlyPricePerWeek.text = view.resources.getString(R.string.per_week, String.format("%.2f", costPerWeekForYearly))

                    // Savings compare each plan against paying monthly for a whole year.
                    val totalMonthly = monthlyCost.toDouble() * 12
                    val totalQuarterly = quarterlyCost.toDouble() * 4
                    val totalYearly = yearlyCost.toDouble()

                    // With the prices above, the monthly total is 119,880,000. The quarterly total
                    // of 99,960,000 gives about 16.6, shown as 17, and the yearly 59,990,000 gives
                    // about 50.0, shown as 50. A plan dearer than monthly gives a negative value.
                    val quarterlyDiscount = 100 * (1 - (totalQuarterly / totalMonthly))
                    val yearlyDiscount = 100 * (1 - (totalYearly / totalMonthly))

                    view.binding.yearlySaving.text = view.resources.getString(R.string.become_pro_saving, yearlyDiscount.roundToInt())
                    view.binding.quarterlySaving.text = view.resources.getString(R.string.become_pro_saving, quarterlyDiscount.roundToInt())
                }
            } ?: run {
                // Reached when a client exists but no inventory came back.
                view.hideLoader()
                view.dialogFactory.getMessageDialogFromResource(R.string.error_retrieving_prices).show()
            }
        }

        // Without a client, no inventory or labels are loaded and this method does not hide the
        // loader; the failure is only logged.
        if (billingClient == null) {
            Logger.recordException(Exception("billingClient could not be retrieved"))
        }
    }

    fun attachView(view: ProPricingActivity) {
        this.view = view
        // Links the interactor back to this presenter so that its purchase callbacks reach it.
        becomeProInteractor.presenter = this

        // finish() is requested for a user who is already pro, and the setup below still runs.
        if (userDetails.isPro) {
            this.view.finish()
        }

        // Loading indicator
        view.binding.loader.setVisible()
        // The content stays hidden while prices load.
        view.binding.pricingContent.setGone()
        view.binding.pricingOptions.setGone()
        view.binding.becomeProButton.setGone()
        view.binding.footer.setGone()
        // Purchases reported by the billing client (the result code is not checked) go straight
        // to acknowledgement; billingClient is set by then.
        val purchasesUpdatedListener = PurchasesUpdatedListener { _, purchases ->
            becomeProInteractor.acknowledgePurchases(purchases, billingClient!!)
        }
        // Starts the price-loading closure in the presenter's scope, handing it the listener,
        // whose billingClient!! needs the client to be set before any purchase arrives.
        coroutineScope.launch(block = ProPricingPresenterLoadPricesClosure(this, purchasesUpdatedListener))
    }
}
