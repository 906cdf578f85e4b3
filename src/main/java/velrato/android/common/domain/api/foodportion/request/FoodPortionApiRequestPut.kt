/*
 * Builds a PUT request for one food portion under a given food definition. The path comes from the
 * definition and the portion id, and the supplied body is sent as the request JSON.
 */
package velrato.android.common.domain.api.foodportion.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.domain.api.foodportion.requestbody.FoodPortionJsonRequestBody
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import org.json.JSONObject

class FoodPortionApiRequestPut(private val requestBody: FoodPortionJsonRequestBody, private val foodDefinition: FoodDefinition) : ApiRequestPut() {

    /**
     * A portion id of 0 means the portion has no server id yet.
     */
    private fun hasRemoteId(): Boolean {
        return requestBody.existingPortionId != 0
    }

    /**
     * Example: urlId "abc" with portion id 12 gives food/definition/abc/portion/12. With id 0, the
     * trailing id segment is left off.
     */
    override val path: String get() {
        val urlBuilder = Uri.parse("food/definition").buildUpon().appendPath(foodDefinition
                .urlId).appendPath("portion")

        if (hasRemoteId()) {
            urlBuilder.appendPath(requestBody.existingPortionId.toString())
        }

        return urlBuilder.build().toString()
    }

    /**
     * The body is itself a JSONObject and is returned as the same object each time.
     */
    override val jsonRequestBody: JSONObject get() {
        return requestBody
    }
}
