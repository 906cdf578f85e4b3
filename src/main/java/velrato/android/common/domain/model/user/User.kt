package velrato.android.common.domain.model.user

import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.userprofile.UserProfile
import java.util.ArrayList
import java.util.LinkedHashSet

class User(val id: Long, var email: String, var username: String?, val usernameUrl: String?, val displayName: String, val fullName: String?, var firstName: String?, var lastName: String?, var gender: Gender, var userAvatar: String?, var coverPhoto: String?, var birthday: String?, val isPro: Boolean, val isActivated: Boolean, var language: String?, var contentLanguage: String?, var height: Height, var weight: Weight, val clubIds: List<Int>
            , var lastModified: Timestamp, val totalCalories: Long, val totalSeconds: Long, val totalDistance: Long, val fitnessPoints: Long, val country: String?, val city: String?, val timezone: String?, val clubIdsWhereUserIsCoach: List<Int>, val clubIdsWhereUserIsAdmin: List<Int>, val clubIdsWhereUserIsEmployee: List<Int>, var selectedMetrics: LinkedHashSet<String>?, val hasCoach: Boolean, val nrLikes: Long, val nrFollowers: Long, val nrFollowing: Long, val clubMembers: ArrayList<ClubMember>?, val originatesFromVirtuagym: Boolean) {

    /**
     * Each name edit refreshes lastModified so the change is carried in the request body built
     * from this user.
     */
    fun updateFirstName(firstName: String?) {
        this.firstName = firstName
        updateTimestamp()
    }

    fun updateLastName(lastName: String?) {
        this.lastName = lastName
        updateTimestamp()
    }

    /**
     * The user's own profile: not liked or followed by themselves and never private to them.
     * The profile is always flagged true; full name falls back to display name, and missing text
     * fields become "". Long counters and the id are narrowed with toInt, so values past Int range
     * wrap.
     */
    val userProfile: UserProfile
        get() = UserProfile(id.toInt(), true, fullName
                ?: displayName, userAvatar ?: "", coverPhoto ?: "", isPro, gender.name, nrLikes.toInt(), country ?: "", city
                ?: "", totalCalories, totalSeconds, totalDistance, fitnessPoints, userLiked = false,
                userFollowing = false, isPrivate = false, nrFollowing = nrFollowing.toInt(), nrFollowers = nrFollowers.toInt())

    /**
     * Replaces lastModified with the current time; fields changed by direct assignment do not get
     * this.
     */
    fun updateTimestamp() {
        lastModified = Timestamp.Factory.now()
    }
}
