package velrato.android.common.domain.db.payment.iab

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import javax.inject.Inject
import velrato.android.common.domain.prefs.VelratoPrefs

/**
 * Keeps store receipts in the preferences until the payment sync has sent them to the server.
 */
class IABPaymentDataMapper @Inject constructor() {

    /** Forgets a receipt (by its preference key) once the server has it. */
    fun removeData(key: String) {
        VelratoAppBase.getPrefs().removePreference(key)
    }

    companion object {

        /** Where receipts wait: the user's pro membership, the coach membership. */
        @JvmField
        val PAYMENT_DATA_KEYS = listOf(VelratoPrefs.PAYMENT_DATA_KEY, "coach.coach_membership_payment_data")

        fun trackPurchase(data: IABPayment) {
            // A purchase of the store's test product is not kept; every other purchase waits in
            // the preferences for the payment sync.
            if (IABSubscription.TEST_PURCHASED.sku != data.signature) {
                VelratoAppBase.getPrefs().savePurchase(data.purchaseData, data.signature)
            }
        }
    }
}
