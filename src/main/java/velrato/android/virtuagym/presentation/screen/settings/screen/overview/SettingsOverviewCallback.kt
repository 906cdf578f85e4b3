/*
 * Turns sync-related events into updates of the settings overview view model's state, with the
 * constructor's callbackType choosing the branch on each call. Type 0 rebuilds the state from the
 * provider, and type 2 clears the in-progress flag and shows the stored error text; both ignore
 * the argument. Type 1 and every other type read the argument as a WorkInfo and set the
 * in-progress flag while the work is running.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.work.WorkInfo
import app.helpers.FormatHelper
import velrato.android.common.VelratoAppBase

class SettingsOverviewCallback(
    val viewModel: SettingsOverviewViewModel,
    val callbackType: Int,
) : Function1<Any, Unit> {
    @Override
    override fun invoke(p1: Any) {
        when (this.callbackType) {
            0 -> {
                // Sync failed: reset to the provided state
                viewModel.setState(
                    s = viewModel.settingsOverviewProvider.buildState()
                )
            }
            1 -> {
                // The cast throws if p1 is not a WorkInfo. States other than RUNNING leave the
                // state unchanged, so this branch never clears the flag.
                if ((p1 as WorkInfo).state == WorkInfo.State.RUNNING) {
                    viewModel.setState(
                        s = viewModel.state.value.copy(
                            isSyncInProgress = true
                        )
                    )
                }
            }
            2 -> {
                // Sync failed: show the latest API error, or a generic loading error
                val text = VelratoAppBase.prefs.getStringWithDefault(
                    // The message the last failed sync stored; empty when there is none.
                    "latest_api_error",
                    ""
                )
                viewModel.setState(
                    s = viewModel.state.value.copy(
                        isSyncInProgress = false,
                        errorMessage = if (text.isEmpty()) {
                            viewModel.resourceRetriever.getString(
                                velrato.android.virtuagym.pro.huxsport.R.string.loading_error
                            )
                        } else {
                            text
                        }
                    )
                )
            }
            else -> {
                if ((p1 as WorkInfo).state == WorkInfo.State.RUNNING) {
                    viewModel.setState(
                        s = viewModel.state.value.copy(
                            isSyncInProgress = true
                        )
                    )
                }
                // This is recorded on every call to this branch, running or not. For example,
                // callbackType 3 with an ENQUEUED WorkInfo only tracks the event.
                viewModel.analyticsInteractor.trackSyncStarted(
                    "manual_settings"
                )
            }
        }
    }
}
