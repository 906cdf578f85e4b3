package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Only ID and FirstName are required; LastName and FullName may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class InstructorJsonModel(
    override val ID: Int,
    val FirstName: String,
    val LastName: String? = null,
    val FullName: String? = null
) : IdentifiableJsonModel
