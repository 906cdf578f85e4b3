/*
 * Holds a user's profile for display. nrLikes and userLiked are the only mutable fields, so they
 * can change after creation. The kcal, minute, km and fitness point totals may be null.
 */
package velrato.android.common.domain.model.userprofile

/**
 * The mapper sets isPrivate, and it is never true for the signed-in user's own profile.
 */
data class UserProfile(val userId: Int,
                       val isOnline: Boolean,
                       val userDisplayname: String,
                       val userAvatar: String,
                       val coverImageId: String,
                       val pro: Boolean,
                       val gender: String,
                       var nrLikes: Int,
                       val countryCode: String,
                       val city: String,
                       val totalKcal: Long?,
                       val totalMin: Long?,
                       val totalKm: Long?,
                       val fitnessPoints: Long?,
                       var userLiked: Boolean,
                       val userFollowing: Boolean,
                       val isPrivate: Boolean,
                       val nrFollowing: Int,
                       val nrFollowers: Int)
