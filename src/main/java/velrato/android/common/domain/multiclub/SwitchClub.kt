/*
 * Switches the app to another club. It loads the club, its features, its custom home screen
 * settings when the app type uses them, and the user's membership for that club id, then stores
 * the club in prefs. It then replaces the stored member data and clears two explore load
 * timestamps. switchTo reports failure as a Result and refreshes analytics user properties;
 * switchToAsync throws instead and skips analytics. All collaborators are injected fields, so they
 * must be set before either method runs.
 */
package velrato.android.common.domain.multiclub

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.clubfeatures.ClubFeatureRepository
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor
import velrato.android.common.domain.db.clubmember.ClubMemberRepository
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class SwitchClub @Inject constructor() {

    /**
     * Member-injected lateinit field: reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clubFeatureRepository: ClubFeatureRepository

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var customHomeScreenSettingsRepository: CustomHomeScreenSettingsRepository

    @Inject
    lateinit var clubPrefsDataMapper: IClubPrefsDataMapper

    @Inject
    lateinit var clubMemberRepository: ClubMemberRepository

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var clubMemberInteractor: ClubMemberInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Runs on the IO dispatcher. Any Exception becomes Result.failure, including the
     * NullPointerException from club!! when no club exists for clubId.
     */
    suspend fun switchTo(clubId: Long): Result<Club> = withContext(Dispatchers.IO) {
        try {
            val club = clubRepository.findByIdAsync(clubId)
            val clubFeatures = clubFeatureRepository.findByClubIdAsync(clubId)
            var customHomeScreenSettings: CustomHomeScreenSettings? = null
            // The food tracker and the coach app have no custom home screen, so their club is
            // saved with null settings.
            if (!userDetails.isFoodTrackerApp && !userDetails.hasCoachingFeatures()) {
                customHomeScreenSettings = customHomeScreenSettingsRepository.findByClubIdAsync(clubId)
            }

            // May be null when the user has no membership in this club; trackClubMember handles
            // that case.
            val clubMember = clubMemberRepository.findByClubIdAsync(clubId)
            // A null feature list is stored as an empty list, so later readers of the saved club
            // see no features rather than null.
            club!!.features = clubFeatures ?: ArrayList()
            club.customHomeScreenSettings = customHomeScreenSettings
            // The club is saved before the member data is reset, so the new club is already
            // current when syncMemberData runs.
            clubPrefsDataMapper.saveClub(club)
            trackClubMember(this@SwitchClub, clubMember)
            // Both explore load timestamps are dropped because they were recorded for the previous
            // club.
            VelratoAppBase.prefs.remove("timestamp_activities_explore_loaded")
            VelratoAppBase.prefs.remove("timestamp_events_explore_loaded")

            // Only this method refreshes analytics user properties, after the new club has been
            // saved.
            analyticsInteractor.setUserProperties()

            Result.success(club)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same steps as switchTo, but returns Unit, lets exceptions propagate and does not update
     * analytics.
     */
    suspend fun switchToAsync(clubId: Long) {
        withContext(Dispatchers.IO) {
            val club = clubRepository.findByIdAsync(clubId)
            val clubFeatures = clubFeatureRepository.findByClubIdAsync(clubId)
            var customHomeScreenSettings: CustomHomeScreenSettings? = null
            if (!userDetails.isFoodTrackerApp && !userDetails.hasCoachingFeatures()) {
                customHomeScreenSettings = customHomeScreenSettingsRepository.findByClubIdAsync(clubId)
            }

            val clubMember = clubMemberRepository.findByClubIdAsync(clubId)

            // As in switchTo, a null feature list is stored as an empty list; unlike switchTo, any
            // exception propagates to the caller instead of being wrapped in a Result.
            if (clubFeatures == null) {
                club!!.features = ArrayList()
            } else {
                club!!.features = clubFeatures
            }
            club.customHomeScreenSettings = customHomeScreenSettings
            clubPrefsDataMapper.saveClub(club)
            trackClubMember(this@SwitchClub, clubMember)
            VelratoAppBase.prefs.remove("timestamp_activities_explore_loaded")
            VelratoAppBase.prefs.remove("timestamp_events_explore_loaded")
        }
    }

    inner class ZipSwitchClubAction {
        init {
            throw NullPointerException()
        }
    }

    /**
     * Every prefs key starting with "member." is removed first, so a null clubMember leaves no
     * member data stored at all. A non-null member is then synced through the given instance's
     * interactor.
     */
    private fun trackClubMember(switchClub: SwitchClub, clubMember: ClubMember?) {
        // Drop all stored member data of the previous club
        VelratoAppBase.prefs.removeWithPrefix("member.")
        if (clubMember != null) {
            switchClub.clubMemberInteractor.syncMemberData(clubMember)
        }
    }
}
