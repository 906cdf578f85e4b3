/*
 * Focus entry read from JSON, with ID, Code and Name all required and no optional fields.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusJsonModel(
    override val ID: Int,
    @Json(name = "Code") val code: String,
    @Json(name = "Name") val name: String
) : IdentifiableJsonModel
