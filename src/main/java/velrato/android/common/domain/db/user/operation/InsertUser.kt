/*
 * Copies a User's profile into the shared prefs store, one key at a time, rather than into table
 * rows, and then replaces the stored club members. countRows works in a fixed order: scalar
 * profile values, required and optional strings, the merged metric selection, club and role lists,
 * images and the update time, then club-member storage and sync. Several steps read preferences
 * written by earlier ones, so the order matters. For example, the primary club set while the club
 * lists are written is the one used to pick the member to sync. Injection in the init block must
 * finish before countRows runs, because countRows reads both lateinit dependencies.
 */
package velrato.android.common.domain.db.user.operation

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.VelratoAppBase.Companion.prefs
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor
import velrato.android.common.domain.db.clubmember.operation.DeleteClubMembersByUserId
import velrato.android.common.domain.model.user.User
import velrato.android.logging.Logger
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import java.util.Locale
import javax.inject.Inject

class InsertUser(val user: User) : AsyncDatabaseTransaction() {
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubMemberInteractor: ClubMemberInteractor

    /**
     * Injection runs in the constructor, so userDetails and clubMemberInteractor are set before
     * countRows reads them.
     */
    init {
        val databaseComponent = DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.applicationComponent).build()
        databaseComponent.inject(this)
    }

    override fun countRows(): Int {
        // Clamps the id into Int range before narrowing it, so 3000000000 is stored as 2147483647
        // instead of wrapping around to a negative value.
        val id = Math.max(Math.min(Integer.MAX_VALUE.toLong(), user.id.toLong()), Integer.MIN_VALUE.toLong()).toInt()
        val isMetric = user.height.unit == HeightUnit.CM
        val weightIsMetric = user.weight.unit == WeightUnit.KG
        // While this developer flag is set, the stored email is left unchanged below.
        val isActAsUser = VelratoAppBase.prefs.preferences.getBoolean("dev.act_as_user", false)
        var language = user.language
        // A null or empty language falls back to "en", while the content language further down
        // falls back to the device locale instead.
        if (language.isNullOrEmpty()) {
            language = "en"
        }

        prefs.putBoolean2("profile.prouser", user.isPro)
        // Unlike putBoolean2 and putString2, the numeric put helpers take the value first and the
        // key second.
        prefs.putInt2(id, "profile.userid")
        prefs.putLong2(user.lastModified.millis, "profile.lastmodified")
        prefs.putBoolean2("profile.length_uses_metric", isMetric)
        prefs.putBoolean2("profile.weight_uses_metric", weightIsMetric)
        prefs.putBoolean2("profile.activated", user.isActivated)
        prefs.putString2("profile.language", language)
        prefs.putString2("profile.gender", user.gender.initial)
        prefs.putFloat2(user.height.value.toFloat(), "profile.length")
        prefs.putFloat2(user.weight.value, "profile.weight")
        prefs.putLong2(user.totalSeconds, "profile.total_min")
        prefs.putLong2(user.totalDistance, "profile.total_km")
        prefs.putLong2(user.totalCalories, "profile.total_kcal")
        prefs.putLong2(user.fitnessPoints, "profile.fitnesspoints")
        prefs.putLong2(user.nrLikes, "profile.nr_likes")
        prefs.putLong2(user.nrFollowers, "profile.nr_followers")
        prefs.putLong2(user.nrFollowing, "profile.nr_following")
        prefs.putBoolean2("profile.has_coach", user.hasCoach)
        prefs.putBoolean2("profile.originates_from_vg", user.originatesFromVirtuagym)

        // The email is written only when the app is not acting as another user and the account is
        // not a test account.
        if (!isActAsUser && !prefs.isTestAccount) {
            prefs.setEmail(user.email)
        }
        // Required names and the birthdate are stored as "-" when missing, whereas the optional
        // fields below keep whatever value was stored before.
        setProfileString("profile.fullname", user.fullName)
        setProfileString("profile.firstname", user.firstName)
        setProfileString("profile.lastname", user.lastName)
        setProfileString("profile.username", user.username)
        setProfileString("profile.username_url", user.usernameUrl)
        setProfileString("profile.birthdate", user.birthday)

        setOptionalProfileString("profile.city", user.city)
        setOptionalProfileString("profile.country", user.country)
        setOptionalProfileString("profile.timezone", user.timezone)

        var userContentLanguage = user.contentLanguage
        if (userContentLanguage.isNullOrEmpty()) {
            userContentLanguage = Locale.getDefault().language
        }
        prefs.putString2("profile.content_lang", userContentLanguage)

        // When selectedMetrics is null, the stored metric selection is left as it is.
        user.selectedMetrics?.let { selectedMetrics ->
            // Keep the stored order of metrics that are still selected, then append the new ones.
            val existingMetrics = prefs.selectedMetrics
            val keptMetrics = LinkedHashSet<String>()
            val newMetrics = LinkedHashSet<String>()
            for (metric in existingMetrics) {
                if (selectedMetrics.contains(metric)) {
                    keptMetrics.add(metric)
                }
            }
            for (metric in selectedMetrics) {
                if (!existingMetrics.contains(metric)) {
                    newMetrics.add(metric)
                }
            }
            // For example, stored a,b,c with selected c,d,a gives kept a,c and new d, so a,c,d is
            // saved and b is dropped.
            val mergedMetrics = LinkedHashSet<String>()
            mergedMetrics.addAll(keptMetrics)
            mergedMetrics.addAll(newMetrics)
            prefs.saveSelectedMetrics(mergedMetrics)
        }

        // This value only picks the source of the club ids; the branches further down call
        // hasCoachingFeatures again.
        val hasCoachingFeatures = userDetails.hasCoachingFeatures()

        val clubMembers = user.clubMembers

        // Users with coaching features but without club members leave the club preferences untouched.
        run {
            val userClubIds = when {
                // Members whose memberId is 0 are skipped. If every member is skipped, the list is
                // empty, which clears all club preferences in the else branch below.
                hasCoachingFeatures -> clubMembers?.filter { it.memberId != 0L }?.map { it.clubId.toInt() } ?: return@run
                else -> user.clubIds
            }

            if (userClubIds.isNotEmpty()) {
                // We have at least one gym. Make sure the primary club is up-to-date.
                if (!userDetails.hasCoachingFeatures()) {
                    // Non-coaching users get their primary club from all of their clubs, while
                    // coaching users get it from their employee clubs further down.
                    ensurePrimaryClub(userClubIds)
                }
                prefs.putString2("profile.clubs", joinIds(userClubIds))
            } else {
                // With no clubs, this removes the primary club, the club list and every preference
                // under the primary_club., feature. and member. prefixes.
                prefs.removePreference("profile.primary_club")
                prefs.removePreference("profile.clubs")
                prefs.removePreferencesWithPrefix("primary_club.")
                prefs.removePreferencesWithPrefix("feature.")
                prefs.removePreferencesWithPrefix("member.")
            }
            // Each role list is removed first and then rewritten only with ids that are among the
            // user's clubs, so stale roles do not survive. For example, admin ids 5 and 9 with
            // clubs [5] store "|5|".
            prefs.removePreference("profile.admin_clubs")
            val userAdminClubIds = user.clubIdsWhereUserIsAdmin.filter { userClubIds.contains(it) }
            if (userAdminClubIds.isNotEmpty()) {
                prefs.putString2("profile.admin_clubs", joinIds(userAdminClubIds))
            }
            prefs.removePreference("profile.coach_clubs")
            val userCoachClubIds = user.clubIdsWhereUserIsCoach.filter { userClubIds.contains(it) }
            if (userCoachClubIds.isNotEmpty()) {
                prefs.putString2("profile.coach_clubs", joinIds(userCoachClubIds))
            }
            prefs.removePreference("profile.employee_clubs")
            val userEmployeeClubIds = user.clubIdsWhereUserIsEmployee.filter { userClubIds.contains(it) }
            if (userEmployeeClubIds.isNotEmpty()) {
                if (userDetails.hasCoachingFeatures()) {
                    ensurePrimaryClub(userEmployeeClubIds)
                }
                prefs.putString2("profile.employee_clubs", joinIds(userEmployeeClubIds))
            }
        }

        // The avatar and cover keys are removed first and written back only when the value is
        // non-blank, so a blank value from the user clears them.
        prefs.removePreference("profile.avatar")
        val userAvatar = user.userAvatar
        if (!userAvatar.isNullOrEmpty() && TextUtils.getTrimmedLength(userAvatar) > 0) {
            prefs.putString2("profile.avatar", userAvatar)
        }
        prefs.removePreference("profile.coverimg")
        val coverPhoto = user.coverPhoto
        if (!coverPhoto.isNullOrEmpty() && TextUtils.getTrimmedLength(coverPhoto) > 0) {
            prefs.putString2("profile.coverimg", coverPhoto)
        }
        prefs.putLong2(System.currentTimeMillis(), "profile.lastupdate")

        // Deleting the user's stored members and storing the new list are chained in one
        // subscription; a failure at either step is only logged and does not affect the returned
        // count.
        clubMembers?.let { members ->
            DeleteClubMembersByUserId(user).toSingle()
                    .flatMap { clubMemberInteractor.storeClubMembers(members) }
                    .subscribe({ }, { error -> Logger.recordException(error) })

            // This lookup uses the primary club id as updated above. find gives null when no
            // member matches, and that null is passed on to syncMemberData. The call is not
            // chained to the store subscription.
            val primaryClubMember = members.find { it.clubId == VelratoAppBase.prefs.primaryClubId }
            clubMemberInteractor.syncMemberData(primaryClubMember)
        }

        // Reports one row no matter how many preferences were written.
        return 1
    }

    companion object {
        /**
         * A null or empty value is stored as "-", so the key always exists afterwards.
         */
        private fun setProfileString(key: String, value: String?) {
            if (value != null && !value.isEmpty()) {
                prefs.putString2(key, value)
            } else {
                prefs.putString2(key, "-")
            }
        }

        private fun setOptionalProfileString(key: String, value: String?) {
            if (value != null && !value.isEmpty()) {
                prefs.putString2(key, value)
            }
        }

        /**
         * Wraps every id in pipes, so [3, 17] becomes "|3|17|", and Number values are truncated by
         * toInt.
         */
        private fun joinIds(list: List<Number>): String {
            val sb = StringBuilder("|")
            for (number in list) {
                sb.append(number.toInt()).append('|')
            }
            return sb.toString()
        }

        /**
         * Keeps the current primary club when the key exists and its id is among the given ids;
         * otherwise it stores the first id. Index 0 is read, so callers pass only non-empty lists.
         * For example, with ids [4, 7], a stored primary of 7 stays, while a stored primary of 2
         * becomes 4.
         */
        private fun ensurePrimaryClub(userClubIds: List<Number>) {
            val userHasValidPrimaryClub = userClubIds.map { it.toInt() }.contains(prefs.primaryClubId.toInt())

            if (!prefs.contains("profile.primary_club") || !userHasValidPrimaryClub) {
                prefs.putLong2(userClubIds[0].toInt().toLong(), "profile.primary_club")
            }
        }
    }
}
