package velrato.android.common.domain.db.payment.iab

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABSubscription
import javax.inject.Inject

class IABPaymentDataMapper @Inject constructor() {

    companion object {

        fun trackPurchase(data: IABPayment) {
            // A purchase whose signature equals the TEST_PURCHASED sku is not saved to prefs; all
            // other purchases are stored with their signature.
            if (IABSubscription.TEST_PURCHASED.getSku() != data.signature) {
                VelratoAppBase.getPrefs().savePurchase(data.purchaseData, data.signature)
            }
        }
    }
}
