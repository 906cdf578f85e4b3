package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
public class SettingsOverviewProvider @Inject constructor()
{
    @Inject
    public lateinit var userDetails: UserDetails
    @Inject
    public lateinit var syncWorkerManager: SyncWorkerManager
    @Inject
    public lateinit var connectionOverviewModel: ConnectionOverviewModel
    @Inject
    public lateinit var clubFeatures: ClubFeatures
    public fun buildState(): SettingsOverviewState
    {
        var     isSyncRunning: Boolean = syncWorkerManager.isSyncInProgress(SyncType.DEFAULT)
        // Falls back to an empty string when no API error has been stored.
        var     latestApiError: String = ClubSettingsAccessor.FormatHelper.translate(VelratoAppBase.prefs, "latest_api_error", "")
        var     lastSyncDate: Long = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.SYNC).getLastSyncTime()
        var     devOverrideEnabled: Boolean = false
        userDetails
        var     userEmail = UserDetails.getEmail()
        // Staff accounts are recognised by their e-mail domain
        if (userEmail != null)
        {
            // A staff or partner e-mail suffix turns on the dev override; a null e-mail leaves it
            // false.
            if (userEmail.endsWith("@staff.example") || userEmail.endsWith("@partner.example")) {
                devOverrideEnabled = true
            }
        }
        var isCurrentUserACoach: Boolean = userDetails.getHasCoachingFeatures()

        var     hasSettings: Boolean = false
        // Any one non-empty list among external connections, available devices or paired devices
        // is enough to mark settings as present.
        if (!connectionOverviewModel.getExternalConnectionItems().isEmpty() || !connectionOverviewModel.getAvailableDevices().isEmpty() || !connectionOverviewModel.getPairedDevices().isEmpty()) {
            hasSettings = true
        }

        var shouldShowLoggingOverview: Boolean = clubFeatures.isActivityCalendarEnabled()
        userDetails
        var hasPrimaryClub: Boolean = UserDetails.getHasPrimaryClub()
        userDetails
        var isEmployee: Boolean = UserDetails.isEmployee()
        userDetails
        var isProMember: Boolean = UserDetails.isProMember()
        clubFeatures
        var isNonFitness: Boolean = ClubFeatures.isNonFitness()
        var isCommunityEnabled(): Boolean = clubFeatures.isCommunityEnabled()
        // Both non-coach flags are the inverse of the coach check, so they are true exactly when
        // isCurrentUserACoach is false.
        var showNonCoachSettings: Boolean = !userDetails.getHasCoachingFeatures()
        var showNonCoachPreferences: Boolean = !userDetails.getHasCoachingFeatures()
        var isActivityCalendarEnabled(): Boolean = clubFeatures.isActivityCalendarEnabled()

        var canEditLoggingOverview: Boolean = false
        userDetails
        // A user without a primary club can always edit; with one, only employees can.
        if (UserDetails.getHasPrimaryClub()) {
            userDetails
            if (!UserDetails.isEmployee()) {
                canEditLoggingOverview = false
            } else {
                canEditLoggingOverview = true
            }
        } else {
            canEditLoggingOverview = true
        }

        var canAccessLoggingOverview: Boolean = false
        userDetails
        if (UserDetails.getHasPrimaryClub()) {
            clubFeatures
            // Only a primary-club member whose club is non-fitness and has community disabled
            // loses access; users without a primary club always get access.
            if (ClubFeatures.isNonFitness() && !clubFeatures.isCommunityEnabled()) {
                canAccessLoggingOverview = false
            } else {
                canAccessLoggingOverview = true
            }
        } else {
            canAccessLoggingOverview = true
        }

        // The copy arguments are positional, so their order must match the state's field order;
        // the thirteenth slot is passed as null.
        return SettingsOverviewState.DEFAULT.copy(isSyncRunning, latestApiError, lastSyncDate, devOverrideEnabled, isCurrentUserACoach, hasSettings, shouldShowLoggingOverview, hasPrimaryClub, isProMember, isEmployee, isNonFitness, isCommunityEnabled, null, showNonCoachSettings, showNonCoachPreferences, isActivityCalendarEnabled, canEditLoggingOverview, canAccessLoggingOverview)
    }

}
