package velrato.android.common.presentation.screen.pro.pricing.model

import callbacks.CompositeCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import javax.inject.Inject

class BecomeProInteractor @Inject constructor() {

    @Inject
    lateinit var paymentDataMapper: IABPaymentDataMapper

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    var presenter: ScreenPresenter? = null

    /**
     * A null list is ignored. Purchases already acknowledged are skipped so each one is
     * acknowledged only once.
     */
    fun acknowledgePurchases(purchases: List<Purchase>?, billingClient: BillingClient) {
        purchases?.let { purchaseList ->
            for (purchase in purchaseList) {
                if (purchase.isAcknowledged) {
                    continue
                }
                // A missing purchase token throws, which stops the loop and leaves any later
                // purchases in the list unacknowledged.
                val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                        .build()
                // Acknowledgement is asynchronous; the result is handled by the callback, which
                // receives this interactor and the purchase.
                billingClient.acknowledgePurchase(params, CompositeCallback(3, this, purchase))
            }
        }
    }

    interface Listener {
        fun onPurchaseSuccess()
    }
}
