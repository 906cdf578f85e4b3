package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.work.WorkInfo
import app.helpers.FormatHelper
import velrato.android.common.VelratoAppBase

/**
 * One class serves several callbacks: callbackType picks the branch, and what p1 must be depends
 * on that branch.
 */
class SettingsOverviewCallback(
    val viewModel: SettingsOverviewViewModel,
    val callbackType: Int,
) : Function1<Any, Unit> {
    @Override
    override fun invoke(p1: Any) {
        when (this.callbackType) {
            // p1 is ignored here.
            0 -> {
                // Sync failed: reset to the provided state
                viewModel.setState(
                    state = viewModel.settingsOverviewProvider.provideState()
                )
            }
            1 -> {
                // Types 1 and above cast p1 to WorkInfo, so any other argument throws
                // ClassCastException. Only RUNNING sets the flag; every other state leaves the
                // state unchanged.
                if ((p1 as WorkInfo).state == WorkInfo.State.RUNNING) {
                    viewModel.setState(
                        state = viewModel.state.value.copy(
                            isSynchronizing = true
                        )
                    )
                }
            }
            2 -> {
                // Sync failed: show the latest API error, or a generic loading error
                val text = FormatHelper.translate(
                    context = VelratoAppBase.instance,
                    stringVar = "latest_api_error",
                    defaultValue = ""
                )
                viewModel.setState(
                    state = viewModel.state.value.copy(
                        isSynchronizing = false,
                        errorMessage = if (text.isEmpty()) {
                            viewModel.resourceRetriever.getString(
                                resourceId = velrato.android.virtuagym.pro.huxsport.R.string.loading_error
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
                        state = viewModel.state.value.copy(
                            isSynchronizing = true
                        )
                    )
                }
                // Unlike type 1, this tracks on every call, whatever the work state.
                viewModel.analyticsInteractor.track(
                    screenClass = "manual_settings"
                )
            }
        }
    }
}
