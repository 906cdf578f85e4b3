/*
 * Holds a batch-put response: status code, message, result count, timestamp and an
 * ActivityPutBatchJsonModel result, all non-null.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutBatchJsonModel

@JsonClass(generateAdapter = true)
data class ActivityPutBatchResponse(
        var statuscode: Int,
        var statusmessage: String,
        var result_count: Long,
        var timestamp: Long,
        var result: ActivityPutBatchJsonModel
)
