/*
 * Builds the PUT request that sends the given ElraLorJsonRequestBody unchanged as its JSON body to
 * the fixed path plan/definition, with no id in the path.
 */
package velrato.android.activity_core.domain.api.elralor.request.platform

import velrato.android.activity_core.domain.api.elralor.requestbody.ElraLorJsonRequestBody
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ElraLorApiRequestPut(val requestBody: ElraLorJsonRequestBody) : ApiRequestPut() {

    override val jsonRequestBody: JSONObject? get() =
            requestBody

    override val path: String get() = "plan/definition"
}
