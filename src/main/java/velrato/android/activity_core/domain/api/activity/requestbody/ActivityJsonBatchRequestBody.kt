/*
 * Wraps a list of activity request bodies that are sent together as one JSON batch.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityJsonBatchRequestBody(
    val activities: List<ActivityJsonRequestBody>
)
