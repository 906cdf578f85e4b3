package velrato.android.common.presentation.screen.pro.pricing.presenter

import androidx.compose.runtime.internal.StabilityInferred

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.encryption.Crypto
import velrato.android.common.domain.sync.task.payment.TaskCallbackDispatcher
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

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class ProPricingPresenter @Inject constructor() : ScreenPresenter(), BecomeProInteractor.Listener {

    interface View {
    }

    lateinit var view: ProPricingActivity
    private val subscriptions = CompositeSubscription()
    var membershipInventory: ProIabInteractor.ProIabMembershipInventory? = null
    var productDetails: ProductDetails? = null
    var canUpdateSubscription: Boolean = false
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
     * The loading dialog is hidden on both the success and the failure path, so it never stays on
     * screen after this check.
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

    override fun onPurchaseSuccess() {
        coroutineScope.launch {
            ConfirmationProDialog(
                ProPricingActivityShowConfirmationDialogListenerClosure(view)
            ).showConfirmation(view)
        }
    }

    fun onBecomeProClicked() {
        coroutineScope.launch {
            // The current user is fetched again from the requester before buying; a null user or
            // any thrown error stops the flow and shows the unable-to-continue message.
            if (!validateUserDetails()) {
                view.dialogFactory.getMessageDialogFromResource(R.string.dialog_message_unable_to_continue_buying_flow).show()
                return@launch
            }

            val productDetails = productDetails
            val billingClient = billingClient
            // Buying stops silently, with no dialog, when the product details or the billing
            // client are not loaded yet or an update is not allowed, so the button does nothing in
            // those states.
            if (productDetails == null || billingClient == null || !canUpdateSubscription) {
                return@launch
            }
            val userId = userDetails.getUserId().toString()
            val encryptedUserId = Crypto.encrypt(userId)

            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken!!)
                        .build()
                )

            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(encryptedUserId)
                    .build()

            billingClient.launchBillingFlow(view, billingFlowParams)
        }
    }

    fun attachView(view: ProPricingActivity) {
        this.view = view
        // Registered so the interactor can report purchase results back through onPurchaseSuccess.
        becomeProInteractor.presenter = this

        // A user who is already pro has nothing to buy, so the screen closes; the setup below
        // still runs after finish().
        if (userDetails.isPro) {
            this.view.finish()
        }

        // Loading indicator
        view.binding.loader.setVisible()
        view.binding.pricingContent.setGone()
        view.binding.pricingOptions.setGone()
        view.binding.becomeProButton.setGone()
        view.binding.footer.setGone()
        val taskCallbackDispatcher = TaskCallbackDispatcher(this, 7)
        coroutineScope.launch(block = ProPricingPresenterLoadPricesClosure(this, taskCallbackDispatcher))
    }
}
