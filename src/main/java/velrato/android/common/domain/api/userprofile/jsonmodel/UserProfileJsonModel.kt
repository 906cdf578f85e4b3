/*
 * Holds one user's profile as decoded by Moshi, mapping the JSON's snake_case keys onto plain
 * mutable properties, and is typed as a JsonModel.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Moshi's generated adapter fills any key missing from the JSON with the default shown here: 0,
 * false or an empty string. The four totals default to null instead, so a missing value stays
 * distinct from a real 0. A missing "pro", for example, reads as 0.
 */
@JsonClass(generateAdapter = true)
data class UserProfileJsonModel(
    @Json(name = "user_id") var userId: Int = 0,
    @Json(name = "is_online") var online: Boolean = false,
    @Json(name = "user_displayname") var userDisplayName: String = "",
    @Json(name = "user_avatar") var userAvatar: String = "",
    @Json(name = "cover_photo") var coverPhoto: String = "",
    @Json(name = "pro") var pro: Int = 0,
    @Json(name = "gender") var gender: String = "",
    @Json(name = "nr_likes") var nrLikes: Int = 0,
    @Json(name = "privacy_contact") var privacyContact: Boolean = false,
    @Json(name = "country") var country: String = "",
    @Json(name = "city") var city: String = "",
    @Json(name = "total_kcal") var totalKcal: Long? = null,
    @Json(name = "total_min") var totalMin: Long? = null,
    @Json(name = "total_km") var totalKm: Long? = null,
    @Json(name = "fitness_points") var fitnessPoints: Long? = null,
    @Json(name = "user_liked") var userLiked: Boolean = false,
    @Json(name = "user_following") var userFollowing: Boolean = false,
    @Json(name = "nr_following") var nrFollowing: Int = 0,
    @Json(name = "nr_followers") var nrFollowers: Int = 0
) : JsonModel
