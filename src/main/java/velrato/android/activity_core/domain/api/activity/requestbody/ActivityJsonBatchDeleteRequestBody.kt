package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonClass

/**
 * Wraps the entries under a single "activities" key for the batch delete request.
 */
@JsonClass(generateAdapter = true)
data class ActivityJsonBatchDeleteRequestBody(
    val activities: List<ActivityJsonBatchDeleteActivity>
)
