/*
 * Drives the settings overview screen. It holds the screen state in a flow and keeps sync
 * progress, errors and time of the last sync current by observing background sync work. It also
 * carries out the screen's actions: logging out, forcing a full sync, opening admin settings or
 * the connection overview, and showing or dismissing dialogs. Both sync observers use the same
 * three handlers. One rebuilds the whole state from the provider, one stores a failure's message,
 * and one sets the in-progress flag and last-sync time from each work update. Each handler copies
 * state.value at the moment it runs, so it builds on the latest state.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import android.content.Intent
import velrato.android.common.presentation.screen.adminsettings.AdminSettingsActivity
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingsOverviewViewModel(
  initialState: SettingsOverviewState,
  val externalActionHandler: ExternalActionHandler,
  val syncWorkerManager: SyncWorkerManager,
  val sessionHandler: SessionHandler,
  val navigator: Navigator,
  val settingsOverviewProvider: SettingsOverviewProvider,
  val resourceRetriever: ResourceRetriever,
  val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel<SettingsOverviewState>(MutableStateFlow(initialState)) {

  /**
   * Watching default-type sync work starts at construction, so its progress shows on the screen
   * without the user forcing a sync.
   */
  init {
    ExtensionsUtils.observeWorkStates(
      syncWorkerManager.observeWorkInfos(SyncType.DEFAULT),
      { setState(settingsOverviewProvider.buildState()) },
      { failure -> setState(state.value.copy(syncErrorMessage = failure.message)) },
      { workInfo ->
        setState(
          state.value.copy(
            isSyncInProgress = !workInfo.state.isFinished,
            lastSync = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.SYNC).timeInMillis
          )
        )
      }
    )
  }

  fun logOutUser() {
    viewModelScope.launch {
      // Captured before handle() runs, so the branch below uses the login type as it stood when
      // logout began.
      val isOAuthLogin = (VelratoAppBase.prefs.authType == VelratoPrefs.AUTH_TYPE_OAUTH)

      sessionHandler.handle()
      // OAuth users are sent to the logout endpoint in the browser. All other users go to the
      // coaching access screen, with no argument.
      if (isOAuthLogin) {
        externalActionHandler.openUrlInBrowser(
          resourceRetriever.getString(R.string.vg_oauth_logout_endpoint_live)
        )
      } else {
        navigator.openCoachingAccess(null)
      }
    }
  }

  fun openConnectionOverview() = navigator.openConnectionOverview()

  fun openAdminSettings() {
    // The admin settings screen is told which worker runs its login sync.
    val intent = Intent(navigator.activity, AdminSettingsActivity::class.java)
    intent.putExtra(AdminSettingsActivity.EXTRA_SYNC_WORKER_TYPE, FitnessSyncWorkerType.LOGIN_SYNC.type)
    navigator.startActivity(intent)
  }

  /**
   * With ExistingWorkPolicy.KEEP, WorkManager keeps any pending unique work of the same name and
   * drops the new request. The observer then follows that existing work.
   */
  fun forceSync() {
    ExtensionsUtils.observeWorkStates(
      syncWorkerManager.startSync(FitnessSyncWorkerType.FULL_SYNC.type, ExistingWorkPolicy.KEEP),
      { setState(settingsOverviewProvider.buildState()) },
      { failure -> setState(state.value.copy(syncErrorMessage = failure.message)) },
      { workInfo ->
        setState(
          state.value.copy(
            isSyncInProgress = !workInfo.state.isFinished,
            lastSync = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.SYNC).timeInMillis
          )
        )
      }
    )
  }

  /**
   * Only the dialog field changes. Every other field keeps its current value.
   */
  fun showDialog(type: DialogState) {
    setState(state.value.copy(dialogState = type))
  }

  fun dismissDialog() {
    setState(state.value.copy(dialogState = DialogState.NONE))
  }

  /**
   * NONE means no dialog is open, and dismissDialog always returns the state to it.
   */
  enum class DialogState { NONE, SYNC_IN_PROGRESS, CONFIRM_LOG_OUT }
}
