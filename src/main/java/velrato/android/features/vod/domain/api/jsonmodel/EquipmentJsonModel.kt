/*
 * Equipment entry read from JSON: ID, Code and Name are required, and Quantity may be absent, in
 * which case it defaults to null.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EquipmentJsonModel(
    override val ID: Int,
    @Json(name = "Code") val code: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Quantity") val quantity: Int? = null
) : IdentifiableJsonModel
