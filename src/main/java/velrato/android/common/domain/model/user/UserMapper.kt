/*
 * Converts user data between three forms: server JSON, values stored in the app's preferences, and
 * the body of an update request for the current user. JSON models become User objects through the
 * companion's toUser, either one at a time or as a list. getCurrentUser rebuilds the signed-in
 * user from the injected userDetails and stored preference values. toRequestBody goes the other
 * way, from a User back to the request body. The companion functions need no instance, but
 * getCurrentUser needs userDetails injected before it is called.
 */
package velrato.android.common.domain.model.user

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import velrato.android.common.domain.api.user.requestbody.UserCurrentJsonRequestBody
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.model.gender.Gender
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserMapper @Inject
constructor() : Mapper(), Mapper.JsonModelMapper<JsonModel, User>, Mapper.JsonRequestBodyMapper<UserCurrentJsonRequestBody, User> {

    // This property is lateinit, so reading it before injection, for example by calling
    // getCurrentUser, throws UninitializedPropertyAccessException.
    @Inject
    lateinit var userDetails: UserDetails

    override fun fromJsonModel(jsonModel: JsonModel): User {
        // Only UserJsonModel is accepted; any other JsonModel subtype fails the cast with
        // ClassCastException.
        return toUser(jsonModel as UserJsonModel)
    }

    override fun fromJsonModels(jsonModels: List<JsonModel>): List<User> {
        // The output keeps input order, and an empty input gives an empty list. One element of the
        // wrong type aborts the whole list.
        val users = arrayListOf<User>()
        for (userJson in jsonModels) {
            users.add(fromJsonModel(userJson) as User)
        }
        return users
    }

    // Gender, height, weight, pro status and id come from userDetails; everything else comes from
    // stored preferences. Stored counters default to 0, and club members are not stored, so they
    // are passed as null.
    fun getCurrentUser(): User {
        val gender = userDetails.gender
        val height = userDetails.height
        val weight = userDetails.weight
        // If no edit time was ever stored, lastModified is 0 milliseconds.
        val lastModified = Timestamp.Factory.fromMillis(VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.lastmodified", 0))
        val clubIds = parseClubIds(VelratoAppBase.getPrefs().getString("profile.clubs"))
        // These are the coach club ids, passed to the User as clubIdsWhereUserIsCoach.
        val clubFromIds = parseClubIds(VelratoAppBase.getPrefs().getString("profile.coach_clubs"))
        val clubIdsWhereUserIsAdmin = parseClubIds(VelratoAppBase.getPrefs().getString("profile.admin_clubs"))
        val clubIdsWhereUserIsEmployee = parseClubIds(VelratoAppBase.getPrefs().getString("profile.employee_clubs"))
        val selectedMetricsString = VelratoAppBase.getPrefs().getString("profile.selected_metrics_array", "")
        // The set keeps stored order and collapses repeats, so "a,b,a" gives {a, b}. An empty
        // stored string splits into a set with a single empty entry.
        val selectedMetrics = LinkedHashSet<String>(selectedMetricsString.split(",".toRegex()))
        val isPro = userDetails.isPro
        val userId = userDetails.userId.toLong()
        // A stored email is required here: a null decrypted value throws NullPointerException.
        val email = VelratoAppBase.getPrefs().getDecryptedString("profile.email")!!
        val username = VelratoAppBase.getPrefs().getString("profile.username", "-")
        val usernameUrl = VelratoAppBase.getPrefs().getString("profile.username_url")
        // Display name reads the same key as username, so both hold the same value, or "-" when
        // the key is unset.
        val displayName = VelratoAppBase.getPrefs().getString("profile.username", "-")
        val fullName = VelratoAppBase.getPrefs().getString("profile.fullname")
        val firstName = VelratoAppBase.getPrefs().getString("profile.firstname")
        val lastName = VelratoAppBase.getPrefs().getString("profile.lastname")
        val avatar = VelratoAppBase.getPrefs().getString("profile.avatar")
        val coverImage = VelratoAppBase.getPrefs().getString("profile.coverimg")
        val birthDate = VelratoAppBase.getPrefs().getString("profile.birthdate")
        val isActivated = VelratoAppBase.getPrefs().getBoolean("profile.activated")
        val language = VelratoAppBase.getPrefs().getString("profile.language")
        val contentLanguage = VelratoAppBase.getPrefs().getString("profile.content_lang")
        val totalKcal = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.total_kcal", 0)
        val totalMin = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.total_min", 0)
        val totalKm = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.total_km", 0)
        val fitnessPoints = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.fitnesspoints", 0)
        val country = VelratoAppBase.getPrefs().getString("profile.country")
        val city = VelratoAppBase.getPrefs().getString("profile.city")
        val timezone = VelratoAppBase.getPrefs().getString("profile.timezone")
        val hasCoach = VelratoAppBase.getPrefs().getBoolean("profile.has_coach", false)
        val nrLikes = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.nr_likes", 0)
        val nrFollowers = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.nr_followers", 0)
        val nrFollowing = VelratoAppBase.getPrefs().sharedPreferences.getLong("profile.nr_following", 0)
        val fromVg = VelratoAppBase.getPrefs().getBoolean("profile.originates_from_vg", false)
        return User(userId, email, username, usernameUrl, displayName, fullName, firstName, lastName, gender, avatar, coverImage, birthDate, isPro, isActivated, language, contentLanguage, height, weight, clubIds, lastModified, totalKcal, totalMin, totalKm, fitnessPoints, country, city, timezone, clubFromIds, clubIdsWhereUserIsAdmin, clubIdsWhereUserIsEmployee, selectedMetrics, hasCoach, nrLikes, nrFollowers, nrFollowing, null, fromVg)
    }

    /** The user's editable profile fields as the body of a PUT of the current user. */
    fun mapToRequestBodyDTO(user: User): UserCurrentJsonRequestBody = toRequestBody(user)

    companion object {

        fun toUser(jsonModel: UserJsonModel): User {
            val displayName: String
            val firstName = jsonModel.firstName
            val lastName = jsonModel.lastName
            val fullName: String
            // A real full name needs both parts non-empty. For example, "Ann" and "Lee" give "Ann
            // Lee", while "Ann" and null give "-". The "-" is kept as fullName, so fullName is
            // never null on this path.
            fullName = if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                String.format(Locale.ENGLISH, "%s %s", jsonModel.firstName, jsonModel.lastName)
            } else
                "-"

            // Display name falls back to the username only when fullName is the "-" marker.
            displayName = if (fullName == "-") jsonModel.username else fullName
            // An unrecognised or missing gender initial becomes MALE.
            val gender: Gender = Gender.fromInitial(jsonModel.gender) ?: Gender.MALE
            // Any length unit other than the inch initial, including null, becomes CM; the weight
            // unit likewise defaults to KG unless it matches LBS.
            val userHeightUnit: HeightUnit = if (HeightUnit.INCH.initial != jsonModel.lengthUnit) HeightUnit.CM else HeightUnit.INCH
            val userWeightUnit: WeightUnit = if (WeightUnit.LBS.initial != jsonModel.weightUnit) WeightUnit.KG else WeightUnit.LBS

            val height = Height(jsonModel.length.toInt(), userHeightUnit)
            // UserWeight rounds and clamps the value as it is built. It carries the user id, which
            // its equals compares.
            val weight = UserWeight(jsonModel.id, jsonModel.weight, userWeightUnit)
            // The server edit time is read as seconds.
            val lastModified = Timestamp(jsonModel.timestampEdit, TimeUnit.SECONDS)

            val clubMembers = arrayListOf<ClubMember>()
            // Each member entry becomes a ClubMember tied to this user's id. memberPro counts as
            // pro only when it equals 1.
            for (clubMemberIds in jsonModel.memberIds) {
                val isPro = clubMemberIds.memberPro == 1
                val clubMember = ClubMember(jsonModel.id, clubMemberIds.memberId, clubMemberIds.clubId, clubMemberIds.superClubId,
                        clubMemberIds.externalMemberId, clubMemberIds.ownMemberId, isPro)
                clubMembers.add(clubMember)
            }
            // Repeated metrics collapse while their first order is kept.
            val selectedMetrics = LinkedHashSet<String>(jsonModel.selectedBodymetrics)

            // The email, usernameUrl, coverPhoto, language and timezone fields are asserted
            // non-null, so a missing one throws NullPointerException. The pro and activated flags
            // are true only when they equal 1.
            return User(
                    jsonModel.id,
                    jsonModel.email!!,
                    jsonModel.username,
                    jsonModel.usernameUrl!!,
                    displayName,
                    fullName,
            firstName,
            lastName,
            gender,
            jsonModel.userAvatar,
            jsonModel.coverPhoto!!,
            jsonModel.birthday,
            jsonModel.pro == 1,
            jsonModel.activated == 1,
            jsonModel.language!!,
            jsonModel.contentLanguage,
            height,
            weight,
            jsonModel.clubIds,
            lastModified,
                    jsonModel.totalKcal,
                    jsonModel.totalMin,
                    jsonModel.totalKm.toLong(),
                    jsonModel.fitnessPoints,
                    jsonModel.country,
                    jsonModel.city,
                    jsonModel.timezone!!,
                    jsonModel.coachClubIds,
                    jsonModel.adminClubIds,
                    jsonModel.employeeClubIds,
                    selectedMetrics,
                    jsonModel.hasCoach,
                    jsonModel.nrLikes.toLong(),
                    jsonModel.nrFollowers.toLong(),
                    jsonModel.nrFollowing.toLong(),
                    clubMembers,
                    jsonModel.originatesFromVirtuagym
            )
        }

        // Ids are separated by "|". For example, "12|x|7" gives [12, 7], and "12||7" also gives
        // [12, 7] because empty parts fail parsing and are skipped. Null or empty input gives an
        // empty list, and repeated ids are kept.
        fun parseClubIds(clubIdsString: String?): ArrayList<Int> {
            val result = arrayListOf<Int>()

            if (clubIdsString != null && clubIdsString.isNotEmpty()) {
                val clubIdsStringParts = clubIdsString.split("\\|".toRegex())
                for (clubIdString in clubIdsStringParts) {
                    try {
                        result.add(Integer.parseInt(clubIdString))

                    } catch (e: NumberFormatException) {
                        // Skip value
                    }

                }
            }

            return result
        }

        // JvmStatic lets Java call this as a static method. Only the weight and height units are
        // sent, not their values, and lastModified is sent along with the editable fields.
        @JvmStatic
        fun toRequestBody(user: User): UserCurrentJsonRequestBody {
            return UserCurrentJsonRequestBody(
                    user.gender,
                    user.birthday,
                    user.weight.unit,
                    user.height.unit,
                    user.selectedMetrics,
                    user.language,
                    user.contentLanguage,
                    user.userAvatar,
                    user.coverPhoto,
                    user.firstName,
                    user.lastName,
                    user.username,
                    user.email,
                    user.lastModified
            )
        }
    }
}
