/*
 * Holds the Thumb string from JSON and falls back to a default when the key is absent.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagesJsonModel(
    @Json(name = "Thumb") val thumb: String = ""
)
