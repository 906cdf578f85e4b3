/*
 * Wraps the list of video entries found under the JSON key "Results"; Moshi generates its adapter.
 */
package velrato.android.features.vod.domain.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel

@JsonClass(generateAdapter = true)
data class VideoOnDemandVideoResponse(
    @Json(name = "Results") val results: List<VideoOnDemandVideoJsonModel>
)
