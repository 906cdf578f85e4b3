package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Thumb defaults to an empty string when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class ImagesJsonModel(
    val Thumb: String = ""
)
