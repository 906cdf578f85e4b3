/*
 * Moshi-serialized category record of ID, Code and Name, with Code and Name mapped from
 * capitalized JSON keys.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryJsonModel(override val ID: Int, @Json(name = "Code") val code: String, @Json(name = "Name") val name: String): IdentifiableJsonModel
