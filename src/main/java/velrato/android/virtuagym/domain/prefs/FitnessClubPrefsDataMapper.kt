/*
 * Extends the shared club preference mapper so that saving a club or a feature flag also clears
 * data the change leaves stale. saveClub compares the flexible-schedule feature before and after
 * delegating to the base save. saveFeatureFlag runs a coach data clean task before delegating, but
 * only when the coach-all-clients flag changes. Collaborators are field-injected and must be set
 * before either method runs.
 */
package velrato.android.virtuagym.domain.prefs

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.prefs.ClubPrefsDataMapper
import velrato.android.common.domain.prefs.IClubPrefsDataMapper
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.cleaner.task.coach.CaltaDorCleanTask
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FitnessClubPrefsDataMapper @Inject constructor() : ClubPrefsDataMapper(), IClubPrefsDataMapper {

    @Inject
    lateinit var caltaDorCleanTask: CaltaDorCleanTask

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override fun saveClub(club: Club) {
        // Captured before the save so it can be compared with the value read afterwards; true
        // before and false after removes the timestamp.
        val wasFlexibleScheduleEnabled = clubFeatures.isFlexibleSchedule
        super.saveClub(club)
        if (wasFlexibleScheduleEnabled && !clubFeatures.isFlexibleSchedule) {
            // Flexible schedule was switched off by this save, so forget when explore events were last loaded
            VelratoAppBase.prefs.remove("timestamp_events_explore_loaded")
        }
    }

    override fun saveFeatureFlag(featureName: String, value: Boolean) {
        // Only builds with has_coaching_features set, and only this one flag name, are checked.
        // Every call still reaches super.saveFeatureFlag.
        if (resourceRetriever.getBoolean(R.bool.has_coaching_features) && featureName == "feature.enable_coaches_coach_all_clients") {
            // The stored value defaults to false, so a first save of true counts as a change and
            // triggers the clean.
            val previousValue = ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "feature.enable_coaches_coach_all_clients", false)
            val shouldPrepareForCoachAllClients = previousValue != value
            // runBlocking holds the calling thread until clean() returns, so the old data is
            // cleared before the new value is written.
            if (shouldPrepareForCoachAllClients) {
                // The coach-all-clients setting changes, so clear the stored coach client data
                runBlocking { caltaDorCleanTask.clean() }
            }
        }

        super.saveFeatureFlag(featureName, value)
    }
}
