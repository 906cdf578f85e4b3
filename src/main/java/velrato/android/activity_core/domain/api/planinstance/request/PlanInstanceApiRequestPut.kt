/*
 * Builds the PUT request that sends a plan instance JSON body to the server, with the target path
 * worked out from the instance id and the club the user acts as.
 */
package velrato.android.activity_core.domain.api.planinstance.request

import android.net.Uri
import velrato.android.activity_core.domain.api.planinstance.requestbody.PlanInstanceJsonRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class PlanInstanceApiRequestPut(
        val requestBody: PlanInstanceJsonRequestBody,
        val planInstanceId: Long
) : ApiRequestPut() {

    override val jsonRequestBody: JSONObject = requestBody

    /**
     * The path is rebuilt on every read, so it always uses the current act-as-club preference. For
     * example, id 42 and club 7 give "plan/instance/42?act_as_club=7", while id 0 gives
     * "plan/instance?act_as_club=7".
     */
    override val path: String
        get() {
            val builder: Uri.Builder = Uri.parse("plan/instance").buildUpon()

            if (planInstanceId != 0L) {
                builder.appendPath(planInstanceId.toString())
            }

            builder.appendQueryParameter("act_as_club", VelratoAppBase.prefs.getActAsClubId().toString())

            return builder.build().toString()
        }
}
