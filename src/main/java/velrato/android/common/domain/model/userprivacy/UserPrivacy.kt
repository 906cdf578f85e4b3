/*
 * Holds a user's privacy settings, each kept as a plain string copied from the JSON model with no
 * parsing.
 */
package velrato.android.common.domain.model.userprivacy

data class UserPrivacy(
    val visibleName: String,
    val canSendMessagesAndBuddyInvites: String,
    val viewProfile: String,
    val viewProgressPictures: String,
    val viewNutrition: String,
    val viewProgressAndChallenges: String,
    val viewFollowersAndFollowing: String,
    val viewExercises: String,
    val visibleOnLeaderboard: String
)
