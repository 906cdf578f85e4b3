/*
 * Holds one user record read from JSON by Moshi, with each property bound to its key through
 * @Json. The properties are mutable fields with initial values rather than constructor parameters,
 * so a key missing from the payload leaves that value in place. Nullable String fields may come
 * back empty or null, while non-null fields rely on their defaults.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * With generateAdapter = true, Moshi's code generator builds the adapter for this class at compile
 * time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
class UserJsonModel : JsonModel {
    @Json(name = "id")
    var id: Long = 0L

    @Json(name = "username")
    var username: String = ""

    @Json(name = "username_url")
    var usernameUrl: String? = null

    @Json(name = "firstname")
    var firstName: String? = null

    @Json(name = "lastname")
    var lastName: String? = null

    @Json(name = "email")
    var email: String? = null

    @Json(name = "language")
    var language: String? = null

    @Json(name = "activated")
    var activated: Int = 0

    @Json(name = "gender")
    var gender: String? = null

    @Json(name = "birthday")
    var birthday: String? = null

    @Json(name = "country")
    var country: String? = null

    @Json(name = "timezone")
    var timezone: String? = null

    @Json(name = "city")
    var city: String? = null

    /**
     * Only the number is stored here; its unit arrives separately as text in lengthUnit, and the
     * class does no conversion.
     */
    @Json(name = "length")
    var length: Float = 0f

    @Json(name = "length_unit")
    var lengthUnit: String? = null

    @Json(name = "weight_unit")
    var weightUnit: String? = null

    @Json(name = "user_avatar")
    var userAvatar: String? = null

    @Json(name = "cover_photo")
    var coverPhoto: String? = null

    @Json(name = "nr_likes")
    var nrLikes: Int = 0

    /**
     * The default is an empty list, so readers need no null check when the key is absent.
     */
    @Json(name = "selected_bodymetrics")
    var selectedBodymetrics: List<String> = listOf()

    @Json(name = "pro")
    var pro: Int = 0

    @Json(name = "content_language")
    var contentLanguage: String? = null

    @Json(name = "fitness_points")
    var fitnessPoints: Long = 0L

    @Json(name = "weight")
    var weight: Float = 0f

    @Json(name = "has_coach")
    var hasCoach: Boolean = false

    @Json(name = "admin_club_ids")
    var adminClubIds: List<Int> = listOf()

    @Json(name = "coach_club_ids")
    var coachClubIds: List<Int> = listOf()

    @Json(name = "employee_club_ids")
    var employeeClubIds: List<Int> = listOf()

    @Json(name = "club_ids")
    var clubIds: List<Int> = listOf()

    @Json(name = "originates_from_virtuagym")
    var originatesFromVirtuagym: Boolean = false

    /**
     * Each entry is a nested object decoded by UserClubMemberJsonModel's own mapping, unlike the
     * plain integer id lists above.
     */
    @Json(name = "member_ids")
    var memberIds: List<UserClubMemberJsonModel> = listOf()

    @Json(name = "total_km")
    var totalKm: Double = 0.0

    @Json(name = "total_min")
    var totalMin: Long = 0L

    @Json(name = "total_kcal")
    var totalKcal: Long = 0L

    @Json(name = "nr_followers")
    var nrFollowers: Int = 0

    @Json(name = "nr_following")
    var nrFollowing: Int = 0

    @Json(name = "timestamp_edit")
    var timestampEdit: Long = 0L
}
