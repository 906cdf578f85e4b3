package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.lifecycle.viewModelScope

import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.UserPrivacySettingsOption

/**
 * No-argument callback whose behaviour is fixed by action at construction: 0 saves, 1 to 8 dismiss
 * a dialog, 9 clears the error, 10 and up show explanations.
 */
class SettingsPrivacyActionHandler(
    private val viewModel: SettingsPrivacyViewModel,
    // Selects which screen action this handler performs.
    private val action: Int
) : () -> Unit {
    override fun invoke() {

        when (action) {
            0 -> {
                // Saving stops offline with an error message and leaves isSaving untouched.
                if (!viewModel.connectivityService.isOnline()) {
                    viewModel.showError(
                        viewModel.resourceRetriever.getContext()
                            .getString(R.string.error_action_requires_network)
                    )
                    return
                }
                // isSaving is set on the calling thread before the IO coroutine starts, so the UI
                // shows saving at once.
                viewModel.setState(
                    viewModel.state.value.copy(
                        isSaving = true
                    )
                )
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SettingsPrivacyViewModelOnSaveClickedClosure(viewModel)
                )
            }
            1 -> {
                viewModel.dismissDialog()
            }
            2 -> {
                viewModel.dismissDialog()
            }
            3 -> {
                viewModel.dismissDialog()
            }
            4 -> {
                viewModel.dismissDialog()
            }
            5 -> {
                viewModel.dismissDialog()
            }
            6 -> {
                viewModel.dismissDialog()
            }
            7 -> {
                viewModel.dismissDialog()
            }
            8 -> {
                viewModel.dismissDialog()
            }
            9 -> {
                // An empty errorMessage is what clears the shown error.
                viewModel.setState(
                    viewModel.state.value.copy(errorMessage = "")
                )
            }
            10 -> viewModel.showExplanation(
                UserPrivacySettingsOption.NUTRITION_UPDATES_AWARDS
            )

            11 -> viewModel.showExplanation(
                UserPrivacySettingsOption.PROGRESS_CHALLENGES
            )

            12 -> viewModel.showExplanation(
                UserPrivacySettingsOption.FOLLOWERS_AND_FOLLOWING
            )

            13 -> viewModel.showExplanation(
                UserPrivacySettingsOption.VISIBLE_NAME
            )

            14 -> viewModel.showExplanation(
                UserPrivacySettingsOption.ACTIVITY_UPDATES
            )

            15 -> viewModel.showExplanation(
                UserPrivacySettingsOption.LEADERBOARD
            )
            16 -> viewModel.showExplanation(
                UserPrivacySettingsOption.FIT_PROFILE
            )
            else -> viewModel.showExplanation(
                UserPrivacySettingsOption.PROFILE_POST_AND_FOLLOW
            )
        }
    }
}
