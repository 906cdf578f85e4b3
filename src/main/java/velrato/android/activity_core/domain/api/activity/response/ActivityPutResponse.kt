/*
 * Holds a decoded activity put response: status code, status message, result count, timestamp and
 * an ActivityPutJsonModel result, with a Moshi adapter generated for it.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonClass

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutJsonModel

@JsonClass(generateAdapter = true)
data class ActivityPutResponse(
    var statuscode: Int,
    var statusmessage: String,
    var result_count: Long,
    var timestamp: Long,
    var result: ActivityPutJsonModel
)
