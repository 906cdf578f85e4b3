/*
 * Holds a WelriNex request body: club, job title, bio, optional contact details and image, skills
 * and products, serialized by Moshi.
 */
package velrato.android.coaching.domain.api.welrinex.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelriNexRequestBody(
    var club_id: Long,
    var job_title: String,
    var bio: String,
    var phone: String?,
    var email: String?,
    var link: String?,
    var image: String?,
    var skills: List<String>,
    var products: List<WelriNexProductRequestBody>
)
