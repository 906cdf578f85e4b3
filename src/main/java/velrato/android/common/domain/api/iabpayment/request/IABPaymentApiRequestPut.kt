/*
 * Builds a PUT request that sends the given in-app payment body to the fixed "google_iab_payment"
 * path.
 */
package velrato.android.common.domain.api.iabpayment.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody

class IABPaymentApiRequestPut(private val requestBody: IABPaymentJsonRequestBody) : ApiRequestPut() {

    override val path: String get() {
        return "google_iab_payment"
    }

    override val jsonRequestBody: IABPaymentJsonRequestBody get() {
        // Returns the same instance passed to the constructor on every read.
        return requestBody
    }
}
