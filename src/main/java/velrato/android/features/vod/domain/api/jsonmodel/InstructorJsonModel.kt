package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only ID and FirstName are required; LastName and FullName may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class InstructorJsonModel(
    override val ID: Int,
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String? = null,
    @Json(name = "FullName") val fullName: String? = null
) : IdentifiableJsonModel {

    /** The instructor's name as shown and searched: the full name, else first and last name. */
    val name: String
        get() = fullName ?: listOfNotNull(firstName, lastName).joinToString(" ")
}
