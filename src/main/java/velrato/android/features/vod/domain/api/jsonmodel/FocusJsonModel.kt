package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * All three fields are required and non-null in JSON.
 */
@JsonClass(generateAdapter = true)
data class FocusJsonModel(
    override val ID: Int,
    val Code: String,
    val Name: String
) : IdentifiableJsonModel
