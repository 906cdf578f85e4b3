/*
 * Collects the sync state, the stored API error, the last sync time, user roles and club feature
 * flags into one SettingsOverviewState. Its four collaborators are field-injected. Each buildState
 * call reads current values afresh and lays them over SettingsOverviewState.DEFAULT.
 */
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
    /**
     * The injector sets these after construction. Every lateinit field here must be set before
     * buildState runs, or the first read throws.
     */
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
        var     isSyncRunning: Boolean = syncWorkerManager.isSyncRunning(SyncType.DEFAULT)
        // If no error has been stored, this yields the empty default rather than null, so
        // syncErrorMessage is never null.
        var     latestApiError: String = VelratoAppBase.prefs.getStringWithDefault("latest_api_error", "")
        var     lastSyncDate: Long = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.SYNC).timeInMillis
        // Stays false when the e-mail is null or matches neither domain checked below.
        var     devOverrideEnabled: Boolean = false
        userDetails
        var     userEmail = userDetails.email
        // Staff accounts are recognised by their e-mail domain
        if (userEmail != null)
        {
            if (userEmail.endsWith("@staff.example") || userEmail.endsWith("@partner.example")) {
                devOverrideEnabled = true
            }
        }
        var isCurrentUserACoach: Boolean = userDetails.hasCoachingFeatures()

        var     hasSettings: Boolean = false
        // True when any of the three connection lists has an entry. It is false only when external
        // connections, available devices and paired devices are all empty.
        if (!connectionOverviewModel.getExternalConnectionItems().isEmpty() || !connectionOverviewModel.getAvailableDevices().isEmpty() || !connectionOverviewModel.getPairedDevices().isEmpty()) {
            hasSettings = true
        }

        var shouldShowLoggingOverview: Boolean = clubFeatures.isActivityCalendarEnabled()
        userDetails
        var hasPrimaryClub: Boolean = UserDetails.hasPrimaryClub()
        userDetails
        var isEmployee: Boolean = UserDetails.isEmployee()
        userDetails
        var isProMember: Boolean = userDetails.isPro
        clubFeatures
        var isNonFitness: Boolean = ClubFeatures.isNonFitness()
        var isCommunityEnabled: Boolean = clubFeatures.isCommunityEnabled()
        // Both flags invert the same coaching check, so notifications and help are always shown
        // together, and only for non-coach users.
        var showNonCoachSettings: Boolean = !userDetails.hasCoachingFeatures()
        var showNonCoachPreferences: Boolean = !userDetails.hasCoachingFeatures()
        var isActivityCalendarEnabled: Boolean = clubFeatures.isActivityCalendarEnabled()

        // Example: a primary-club user who is not an employee gets false. An employee, or a user
        // with no primary club, gets true.
        var canEditLoggingOverview: Boolean = false
        userDetails
        if (UserDetails.hasPrimaryClub()) {
            userDetails
            if (!UserDetails.isEmployee()) {
                canEditLoggingOverview = false
            } else {
                canEditLoggingOverview = true
            }
        } else {
            canEditLoggingOverview = true
        }

        // Only a primary-club user whose club is non-fitness and has community disabled gets
        // false. Every other case, including having no primary club, yields true.
        var canAccessLoggingOverview: Boolean = false
        userDetails
        if (UserDetails.hasPrimaryClub()) {
            clubFeatures
            if (ClubFeatures.isNonFitness() && !clubFeatures.isCommunityEnabled()) {
                canAccessLoggingOverview = false
            } else {
                canAccessLoggingOverview = true
            }
        } else {
            canAccessLoggingOverview = true
        }

        // Named, so each value lands in its own field; the error message and the dialog keep the
        // values of DEFAULT.
        return SettingsOverviewState.DEFAULT.copy(isSyncInProgress = isSyncRunning, syncErrorMessage = latestApiError, lastSync = lastSyncDate, isAdminUser = devOverrideEnabled, isInCoachingApp = isCurrentUserACoach, hasAnyDisplayableConnection = hasSettings, isActivityCalendarEnabled = shouldShowLoggingOverview, isInClub = hasPrimaryClub, isCoach = isProMember, isEmployee = isEmployee, isClubNonFitness = isNonFitness, isClubCommunityEnabled = isCommunityEnabled, isNotificationsVisible = showNonCoachSettings, isHelpVisible = showNonCoachPreferences, isTrainingVisible = isActivityCalendarEnabled, isAccessSettingsVisible = canEditLoggingOverview, isPrivacyVisible = canAccessLoggingOverview)
    }

}
