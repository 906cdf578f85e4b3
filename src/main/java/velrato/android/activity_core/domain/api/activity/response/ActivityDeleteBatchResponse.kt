/*
 * Holds a batch-delete response: status code, message, result count, timestamp and result model,
 * all non-null, read by ActivityDeleteBatchResponseJsonAdapter.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityDeleteBatchJsonModel

@JsonClass(generateAdapter = true)
data class ActivityDeleteBatchResponse(
        var statuscode: Int,
        var statusmessage: String,
        var result_count: Long,
        var timestamp: Long,
        var result: ActivityDeleteBatchJsonModel
)
