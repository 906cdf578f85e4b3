/*
 * Holds an Int result count and a list of ActivityJsonModel entries, both required, read by
 * ActivityGetResponseJsonAdapter.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel

@JsonClass(generateAdapter = true)
data class ActivityGetResponse(
        var result_count: Int,
        var result: List<ActivityJsonModel>
)
