package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Quantity may be absent or null in JSON; ID, Code and Name are required.
 */
@JsonClass(generateAdapter = true)
data class EquipmentJsonModel(
    override val ID: Int,
    val Code: String,
    val Name: String,
    val Quantity: Int? = null
) : IdentifiableJsonModel
