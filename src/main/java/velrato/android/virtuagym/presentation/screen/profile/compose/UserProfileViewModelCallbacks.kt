/*
 * Adapts single-value callbacks to actions on the profile view model, with mode deciding how the
 * value is cast and used. The branches cover opening a link, showing a message, swapping the
 * avatar, tracking a running sync, showing an error dialog and recording a sync failure. Each
 * state change reads the current state and writes back a copy of it.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.work.WorkInfo
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel

class UserProfileViewModelCallbacks(
    val viewModel: UserProfileViewModel,
    val mode: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val link = value as String
                // A link opens only when the device is connected and the link is not blank.
                // Otherwise the no-internet message is shown, even if the only problem was a blank
                // link.
                if (viewModel.networkDetector.isConnected() && link.isNotBlank()) {
                    viewModel.navigator.openExternalUrl(link)
                } else {
                    viewModel.showMessage(viewModel.resourceRetriever.getString(R.string.no_internet))
                }
            }
            1 -> {
                val message = value as String
                viewModel.showMessage(message)
            }
            2 -> {
                val image = value as String
                // This assumes the profile has loaded; any other result type makes the cast throw.
                val userProfileResult =
                    viewModel.state.value.userProfileResult as ApiResult.Success<UserProfile>
                // The copied profile goes into both the profile field and the API result field, so
                // the two agree on the new avatar.
                val profile = userProfileResult.data.copy(userAvatar = image)
                viewModel.updateState(
                    viewModel.state.value.copy(userProfile = profile, userProfileApiResult = ApiResult.Success(profile))
                )
            }
            3 -> {
                val info = value as WorkInfo
                // A sync counts as a manual one only when the work is RUNNING and a refresh was
                // requested. Other states, and background runs, change nothing.
                if (info.state == WorkInfo.State.RUNNING) {
                    if (viewModel.state.value.isRefreshRequested) {
                        viewModel.analyticsInteractor.trackSyncStarted("manual_me")
                        viewModel.updateState(viewModel.state.value.copy(isSyncInProgress = true))
                    }
                }
            }
            4 -> {
                val message = value as String?
                val state = viewModel.state.value
                val type = UserProfileViewModel.DialogType.ERROR_MESSAGE
                // A null message throws here, so this mode needs a non-null string.
                viewModel.updateState(state.copy(dialogType = type, errorMessage = message!!))
            }
            else -> {
                // A failure clears isSyncInProgress and sets hasNetworkError in one update, so the two
                // flags never disagree.
                value as SyncWorker.SyncFailure
                viewModel.updateState(viewModel.state.value.copy(isSyncInProgress = false, hasNetworkError = true))
            }
        }
    }
}
