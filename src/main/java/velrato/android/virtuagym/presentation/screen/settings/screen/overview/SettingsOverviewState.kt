/*
 * Immutable snapshot of everything the settings overview screen renders: sync progress and time of
 * the last sync, error texts, user and club role flags, the open dialog, and which sections are
 * visible. The view model changes it only by setting a whole new instance, usually made with copy.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewViewModel.DialogState

data class SettingsOverviewState(
  val isSyncInProgress: Boolean,
  val syncErrorMessage: String,
  val lastSync: Long,
  val errorMessage: String,
  val isAdminUser: Boolean,
  val isInCoachingApp: Boolean,
  val hasAnyDisplayableConnection: Boolean,
  val isActivityCalendarEnabled: Boolean,
  val isInClub: Boolean,
  val isCoach: Boolean,
  val isEmployee: Boolean,
  val isClubNonFitness: Boolean,
  val isClubCommunityEnabled: Boolean,
  val dialogState: DialogState,
  val isNotificationsVisible: Boolean,
  val isHelpVisible: Boolean,
  val isTrainingVisible: Boolean,
  val isAccessSettingsVisible: Boolean,
  val isPrivacyVisible: Boolean
) {
  companion object {
    /**
     * Starting state: no sync recorded (lastSync 0, which the sync label shows as "-"), empty
     * error texts, no dialog, every role flag off and all five visibility flags on.
     */
    val DEFAULT = SettingsOverviewState(
      isSyncInProgress = false,
      syncErrorMessage = "",
      lastSync = 0,
      errorMessage = "",
      isAdminUser = false,
      isInCoachingApp = false,
      hasAnyDisplayableConnection = false,
      isActivityCalendarEnabled = false,
      isInClub = false,
      isCoach = false,
      isEmployee = false,
      isClubNonFitness = false,
      isClubCommunityEnabled = false,
      dialogState = DialogState.NONE,
      isNotificationsVisible = true,
      isHelpVisible = true,
      isTrainingVisible = true,
      isAccessSettingsVisible = true,
      isPrivacyVisible = true
    )
  }
}
