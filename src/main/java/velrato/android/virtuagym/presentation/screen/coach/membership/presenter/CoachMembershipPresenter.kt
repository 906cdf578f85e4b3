/*
 * Runs the coach membership screen. It checks the build and network, loads subscription prices
 * from the billing inventory, tracks the selected tier, and starts a Play Billing subscription
 * purchase or replacement. attach must run first, because it sets view and currentMembership.
 * loadPrices then fills billingClient, inventory and pricesLoaded and preselects a tier, and tier
 * selection and the purchase flow read that shared state. onUpgradeDowngradeButtonClicked sets
 * isFirstPurchase, which later picks both the replacement mode and what onPurchaseCompleted shows
 * after it starts a payment sync and logs analytics.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import velrato.android.common.data.AppPackage
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.ClubSwitcherCallback
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

class CoachMembershipPresenter @Inject constructor() : ScreenPresenter(), CoachIabInteractor.PurchaseSuccessListener {

    /**
     * Rendering callbacks the presenter drives; none of them return data back to the presenter.
     */
    interface View {

        fun setFreeMembershipScreenTitle()

        fun setSilverMembershipScreenTitle()

        fun setGoldMembershipScreenTitle()

        fun setDiamondMembershipScreenTitle()

        fun setAmountOfClientsSilverMembership(amountOfClients: Int)

        fun setAmountOfClientsGoldMembership(amountOfClients: Int)

        fun setAmountOfClientsDiamondMembership(amountOfClients: Int)

        fun setPriceSilverMembership(price: String)

        fun setPriceGoldMembership(price: String)

        fun setPriceDiamondMembership(price: String)

        fun selectSilverTier(isUserSelected: Boolean, isTierCurrentUserMembershipTier: Boolean)

        fun selectGoldTier(isUserSelected: Boolean, isTierCurrentUserMembershipTier: Boolean)

        fun selectDiamondTier(isUserSelected: Boolean, isTierCurrentUserMembershipTier: Boolean)

        fun enableActionButton()

        fun disableActionButton()

        fun setActionButtonTextFreeMembership()

        fun setActionButtonTextPaidMembership()

        fun hideLoader()

        fun showTiers()

        fun showNetworkRequiredDialog()

        fun showErrorLoadingPricesMessage()

        fun hideCancelMembershipButton()

        fun showCancelMembershipButton()

        fun showUnableToContinueBuyingFlowDialog()

        fun launchSubscriptionPurchaseFlow(billingClient: BillingClient, billingFlowParams: BillingFlowParams)

        fun showErrorHandlingPaymentMessage()

        fun showConfirmationMessage()

        fun showPageUnavailableInDebugDialog()

        fun showMessageMembershipBoughtOniOS()

        fun showCancelMembershipDialog()

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var appPackage: AppPackage
    @Inject
    lateinit var userRequesterRepository: UserRequesterRepository

    /**
     * Assigned only in attach, and only for memberships whose type name does not start with
     * "ios_"; updateActionButton and the purchase path read it.
     */
    lateinit var currentMembership: CoachMembership
        private set

    /**
     * Must be set by selectTier before onTierSelected, updateActionButton or the purchase path
     * read it, otherwise the lateinit access throws.
     */
    private lateinit var selectedMembershipProductDetails: ProductDetails

    lateinit var view: CoachMembershipActivity

    /**
     * Stays null until loadPrices receives an inventory; selectTier dereferences it with !!.
     */
    private var inventory: CoachIabInteractor.CoachIabInventory? = null
    /**
     * Not assigned in this class; launchPurchaseFlow takes the first auto-renewing, acknowledged
     * entry as the subscription to replace.
     */
    var purchases: List<Purchase>? = null

    /**
     * Decides both the replacement mode in launchPurchaseFlow and whether onPurchaseCompleted
     * confirms or finishes.
     */
    private var isFirstPurchase = false

    var billingClient: BillingClient? = null

    @Inject lateinit var coachIabInteractor: CoachIabInteractor

    @Inject
    lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    val compositeSubscription = CompositeSubscription()

    /**
     * Becomes true only when the inventory had product details; launchPurchaseFlow does nothing
     * while it is false.
     */
    private var pricesLoaded: Boolean = false

    fun attach(view: CoachMembershipActivity) {
        this.view = view

        // Showing this screen is only possible on non-debug releases.
        if (appPackage.packageName.endsWith(".debug")) {
            this.view.showPageUnavailableInDebugDialog()
            return
        } else if (!networkDetector.hasNetworkAccess()) {
            this.view.showNetworkRequiredDialog()
            return
        }

        // A type name starting with "ios_" gets the message and also leaves currentMembership
        // unset and prices unloaded, because the next check is its exact negation.
        if (coachMembershipInteractor.getCoachMembership().typeName.startsWith("ios_")) this.view.showMessageMembershipBoughtOniOS()

        if (!coachMembershipInteractor.getCoachMembership().typeName.startsWith("ios_")) {
            currentMembership = coachMembershipInteractor.getCoachMembership()

            coroutineScope.launch(block = CoachMembershipPresenterLoadMembershipClosure(this))
        }
    }

    suspend fun loadPrices() {
        // The client is kept in a field because launchPurchaseFlow later hands the same instance
        // to the view.
        billingClient = coachIabInteractor.iabInteractor.getBillingClient(ClubSwitcherCallback(this, 3))

        billingClient?.let {
            inventory = coachIabInteractor.getInventory(it)
            inventory?.let {
                // With an empty details list the loader still hides and tiers still show, but
                // pricesLoaded stays false, so the action button cannot start a purchase.
                if (it.productDetails.isNotEmpty()) {
                    view.setPriceSilverMembership(it.getFormattedPrice(IABSubscription.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU))
                    view.setPriceGoldMembership(it.getFormattedPrice(IABSubscription.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU))
                    view.setPriceDiamondMembership(it.getFormattedPrice(IABSubscription.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU))
                    pricesLoaded = true
                }
                view.hideLoader()
                view.showTiers()
            }
            // Covers a null inventory; when billingClient itself is null neither the tiers nor
            // this error are shown.
            if (inventory == null) view.showErrorLoadingPricesMessage()
        }

        val currentMembership = coachMembershipInteractor.getCoachMembership()

        // Default to showing Gold.
        if (currentMembership.type == CoachMembership.Type.GOLD || currentMembership.type == CoachMembership.Type.DIAMOND) {
            selectTier(CoachMembership.Type.DIAMOND, false)
        } else {
            selectTier(CoachMembership.Type.GOLD, false)
        }

        updateActionButton()
    }

    fun onTierSelected(membershipType: CoachMembership.Type) {
        // Tapping the tier that is already selected does nothing, which avoids re-rendering the
        // same selection.
        if (membershipType.androidTechnicalName != selectedMembershipProductDetails.productId) {
            selectTier(membershipType, true)
            updateActionButton()
        }
    }

    private fun selectTier(coachMembershipType: CoachMembership.Type, isUserSelected: Boolean) {
        // Matches by prefix of the tier's technical name; if no product matches, the !! throws.
        selectedMembershipProductDetails = inventory!!.productDetails.firstOrNull { it.productId.startsWith(coachMembershipType.androidTechnicalName) }!!
        // Lets the view mark the tier the user already holds, compared against a fresh read of the
        // membership type.
        val isTierCurrentUserMembershipTier = selectedMembershipProductDetails.productId == coachMembershipInteractor.getCoachMembershipType().androidTechnicalName

        when (coachMembershipType) {
            CoachMembership.Type.SILVER -> view.selectSilverTier(isUserSelected, isTierCurrentUserMembershipTier)
            CoachMembership.Type.GOLD -> view.selectGoldTier(isUserSelected, isTierCurrentUserMembershipTier)
            CoachMembership.Type.DIAMOND -> view.selectDiamondTier(isUserSelected, isTierCurrentUserMembershipTier)
            else -> Unit // Do nothing.
        }
    }

    private fun updateActionButton() {
        // Example: a GOLD member with GOLD selected gets a disabled button, since buying the held
        // tier makes no sense; selecting SILVER enables it.
        if (selectedMembershipProductDetails.productId == currentMembership.type.androidTechnicalName) {
            view.disableActionButton()
        } else {
            view.enableActionButton()
        }
    }

    fun onUpgradeDowngradeButtonClicked() {
        // Runs in coroutineScope because validateUserDetails suspends on a network request.
        coroutineScope.launch {
            if (!validateUserDetails()) {
                view.showUnableToContinueBuyingFlowDialog()
            } else {
                // Product ids are compared exactly, so a product matched only by prefix in
                // selectTier falls through and launches nothing.
                when {
                    selectedMembershipProductDetails.productId == CoachMembership.Type.SILVER.androidTechnicalName -> {
                        // Example: FREE buying SILVER gives true; a GOLD member moving down to
                        // SILVER gives false.
                        isFirstPurchase =
                            currentMembership.type == CoachMembership.Type.FREE // If you are not a coach and buying SILVER this is your first coach in app purchase

                        launchPurchaseFlow()
                    }
                    selectedMembershipProductDetails.productId == CoachMembership.Type.GOLD.androidTechnicalName -> {
                        // Example: FREE or SILVER buying GOLD gives true, DIAMOND stepping down
                        // gives false.
                        isFirstPurchase =
                            currentMembership.type != CoachMembership.Type.DIAMOND // If you are at DIAMOND level and buying GOLD this is NOT your first coach in app purchase

                        launchPurchaseFlow()
                    }
                    selectedMembershipProductDetails.productId == CoachMembership.Type.DIAMOND.androidTechnicalName -> {
                        isFirstPurchase =
                            true // Buying DIAMOND is always treated as a first coach in app purchase

                        launchPurchaseFlow()
                    }
                }
            }
        }
    }

    fun launchPurchaseFlow() {
        billingClient?.let { billingClient ->
            if (pricesLoaded) {
                if (!currentMembership.typeName.startsWith("ios_")) {
                    // Uses the first subscription offer's token; a product without offers fails on
                    // the !!.
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(selectedMembershipProductDetails)
                        .setOfferToken(selectedMembershipProductDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken!!)
                        .build()

                    val purchase =
                        purchases?.firstOrNull { (it.isAutoRenewing && it.isAcknowledged) }

                    // The account id is the user id passed through Crypto.encrypt.
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .setObfuscatedAccountId(Crypto.encrypt(userDetails.getUserId().toString()))
                        .apply {
                            // Without an active, acknowledged auto-renewing purchase no update
                            // params are set, so billing treats this as a new subscription.
                            if (purchase != null) {
                                setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(purchase.purchaseToken)
                                        .setSubscriptionReplacementMode(if (isFirstPurchase) BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE else BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION)
                                        .build()
                                )
                            }
                        }
                        .build()

                    view.launchSubscriptionPurchaseFlow(billingClient, flowParams)
                }
            }
        }
    }

    /**
     * Validate user details to be sure that we can continue with the buying flow.
     */
    private suspend fun validateUserDetails(): Boolean {
        // The loading dialog wraps the request and is hidden on both paths; a null user or any
        // thrown error yields false, which blocks the buying flow.
        return try {
            view.showLoadingDialog()
            val user = userRequesterRepository.getCurrent()
            view.hideLoadingDialog()

            // This is the normal flow by default, User details can be fetched
            user != null
        } catch (e: Throwable) {
            Logger.recordException(e)
            view.hideLoadingDialog()

            false
        }
    }

    /**
     * Listener callback from CoachIabInteractor once a purchase succeeds.
     */
    override fun onPurchaseCompleted(purchase: Purchase) {
        // This will force a sync of the new membership data.
        syncWorkerManager.startSync(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)

        val parameterBuilder = AnalyticsParameterBuilder()
        // Reports the first product id of the purchase as the content name.
        parameterBuilder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, purchase.products.first())
        analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_FREEMIUM_MEMBERSHIP_PURCHASED, parameterBuilder)

        // Example: FREE buying SILVER shows the confirmation, while DIAMOND moving to GOLD closes
        // the screen.
        coroutineScope.launch {
            if (isFirstPurchase) {
                view.showConfirmationMessage()
            } else {
                view.finish()
            }
        }
    }

    /**
     * This listener callback shows the payment-handling error message and does nothing else.
     */
    override fun onPurchaseAcknowledged(purchase: com.android.billingclient.api.Purchase) {
        view.showErrorHandlingPaymentMessage()
    }
}
