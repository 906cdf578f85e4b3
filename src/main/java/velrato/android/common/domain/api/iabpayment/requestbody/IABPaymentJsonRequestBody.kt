/*
 * Builds a JSON request body that nests the purchase data string, parsed into a JSONObject, under
 * "inapp_purchase_data".
 */
package velrato.android.common.domain.api.iabpayment.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class IABPaymentJsonRequestBody(inAppPurchaseData: String) : JsonObject() {
    init {
        // Empty input, or text that fails to parse, leaves the body without that key.
        if (inAppPurchaseData.isNotEmpty()) {
            try {
                put("inapp_purchase_data", JSONObject(inAppPurchaseData))
            } catch (e: JSONException) {
                Logger.logException(e)
            }
        }
    }
}
