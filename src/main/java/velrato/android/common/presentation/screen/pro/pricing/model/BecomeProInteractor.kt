/*
 * Acknowledges Play Billing subscription purchases and turns a successful acknowledgement into
 * local pro status. acknowledgePurchases sends one acknowledgement request per unacknowledged
 * purchase, and each asynchronous callback runs onPurchaseAcknowledged. On success, that method
 * stores the rewritten purchase JSON, sets the local pro preference, tracks analytics and starts
 * the payment sync, then notifies the presenter if it implements Listener. The presenter has to be
 * assigned before the callbacks arrive for it to hear about the success.
 */
package velrato.android.common.presentation.screen.pro.pricing.model

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.common.domain.sync.worker.CommonSyncWorkerType
import velrato.android.logging.Logger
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

    /**
     * Optional. It is notified only when it also implements Listener, through a safe cast, so null
     * or a plain ScreenPresenter is skipped without error.
     */
    var presenter: ScreenPresenter? = null

    /**
     * A null list does nothing. Each purchase gets its own acknowledgement call, so
     * onPurchaseAcknowledged runs once per sent request, and its callbacks can come back in any
     * order.
     */
    fun acknowledgePurchases(purchases: List<Purchase>?, billingClient: BillingClient) {
        purchases?.let { purchaseList ->
            for (purchase in purchaseList) {
                // Purchases that are already acknowledged are neither stored nor tracked again by
                // this path.
                if (purchase.isAcknowledged) {
                    continue
                }
                // A null token throws IllegalArgumentException, which ends the loop, so later
                // purchases in the list are not sent for acknowledgement.
                val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                        .build()
                // The lambda captures the purchase so that the asynchronous result can be handled
                // together with the purchase it belongs to.
                billingClient.acknowledgePurchase(params) { result -> onPurchaseAcknowledged(result, purchase) }
            }
        }
    }

    /**
     * Codes 1, 2 and 7 (user cancelled, service unavailable, already owned) are ignored; codes 3
     * to 6 are reported as billing errors; every other code counts as success: the payment is
     * stored, the user becomes pro locally, the purchase is tracked, the payment sync starts and
     * the presenter is told.
     */
    private fun onPurchaseAcknowledged(result: BillingResult, purchase: Purchase) {
        val responseCode = result.responseCode
        if (responseCode == 1 || responseCode == 2 || responseCode == 7) {
            return
        }
        val originalJson = purchase.originalJson
        // Codes 1, 2 and 7 have already returned, so a result of 0 passes this test and is stored,
        // while 4 fails it and goes to the error branch.
        if (responseCode != 6 && responseCode != 3 && responseCode != 4 && responseCode != 5) {
            // The original JSON is parsed again so that the payload field can be overwritten
            // before storing, and malformed JSON throws JSONException.
            val json = JSONObject(originalJson)
            // The payload is the pro-subscription prefix followed by the user id.
            json.put("developerPayload", IABSubscription.SIGNATURE_PREFIX_PRO_SUBSCRIPTION + userDetails.userId)
            val payment = IABPayment("profile.prefs_profile_payment_data", json.toString())
            Logger.log("Purchase successful : $payment")
            // Called on the mapper class itself, not through the injected paymentDataMapper field.
            IABPaymentDataMapper.trackPurchase(payment)
            // The local pro flag is set here, before the payment sync below is started.
            VelratoAppBase.prefs.putBoolean("profile.prouser", true)
            val builder = AnalyticsParameterBuilder()
            // Uses the first product of the purchase; an empty list throws.
            builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, purchase.products.first())
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_PRO_MEMBERSHIP_PURCHASED, builder)
            syncWorkerManager.startSync(CommonSyncWorkerType.IAB_PAYMENT_SYNC.type)
            (presenter as? Listener)?.onPurchaseSuccess()
        } else {
            // On a billing error nothing is stored. The code, the raw JSON and the product list
            // are attached as custom keys before a generic exception is logged, so the report
            // carries the failing purchase.
            Logger.setCustomKey(responseCode.toString(), "Response Code")
            Logger.setCustomKey(originalJson, "OriginalJson")
            Logger.setCustomKey(purchase.products.toString(), "Skus")
            Logger.logException(Throwable("Billing Error!"))
        }
    }

    /**
     * Presenters implement this to react once a purchase has been acknowledged and recorded
     * locally.
     */
    interface Listener {
        fun onPurchaseSuccess()
    }
}
