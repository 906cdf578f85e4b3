/*
 * Decides which sync features may run for the current user by combining primary club membership,
 * club feature flags, coaching features, a stored preference set and act-as-other-account mode.
 * Each check reads its inputs fresh on every call, and all three injected fields must be set
 * before any method runs.
 */
package velrato.android.common.domain.sync.permissions

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ActAsOtherAccountProvider
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption

import javax.inject.Inject

class SyncPermissionInteractor @Inject constructor() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var actAsOtherAccountProvider: ActAsOtherAccountProvider

    fun isProgressTrackerEnabled(): Boolean {
        return !userDetails.hasPrimaryClub() || clubFeatures.isEnabledByAnyClub(
            ClubFeatureOption.PROGRESS_TRACKER)
    }

    fun isFitnessClubAmountEnabled(): Boolean {
        // Unlike the other checks, this one reads the feature from a string set kept in
        // VelratoAppBase.prefs; a missing set counts as empty, so this part alone is false.
        return !userDetails.hasPrimaryClub() || userDetails.hasCoachingFeatures() ||
            VelratoAppBase.prefs.getStringSet("club_features_enabled_by_any_club", emptySet())
                .contains("amount_of_fitness_clubs")
    }

    fun isHabitsEnabled(): Boolean {
        // Acting as another account turns habits off even for users without a primary club.
        return (!userDetails.hasPrimaryClub() || clubFeatures.isEnabledByAnyClub(
            ClubFeatureOption.HABITS)) && !actAsOtherAccountProvider.isActAsOtherAccountEnabled()
    }

    /**
     * A club member whose clubs all have the feature off skips its sync; users without a primary
     * club never do.
     */
    fun shouldSkipSyncForClubFeature(option: ClubFeatureOption): Boolean {
        return userDetails.hasPrimaryClub() && !clubFeatures.isEnabledByAnyClub(option)
    }
}
