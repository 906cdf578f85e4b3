/*
 * Turns one integer action code into a no-argument callback that drives the privacy settings view
 * model. Code 0 starts a save: it checks the network first, then marks the state as saving before
 * launching the work on the IO dispatcher. Codes 1 to 8 close the info dialog and 9 clears the
 * error message. Codes 10 to 16 each open the explanation dialog for one privacy option, and any
 * other code falls back to the post-and-follow explanation.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.lifecycle.viewModelScope

import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


/**
 * Implements () -> Unit, so an instance bound to one action can be passed wherever a plain click
 * callback is expected; the action value never changes after construction.
 */
class SettingsPrivacyActionHandler(
    private val viewModel: SettingsPrivacyViewModel,
    // Selects which screen action this handler performs.
    private val action: Int
) : () -> Unit {
    override fun invoke() {

        when (action) {
            0 -> {
                // Saving stops offline with an error message and leaves isSavingChanges untouched.
                if (!viewModel.networkDetector.isOnline()) {
                    viewModel.openInfoDialog(
                        viewModel.resourceRetriever.context
                            .getString(R.string.error_action_requires_network)
                    )
                    return
                }
                // isSavingChanges is set on the calling thread before the IO coroutine starts, so the UI
                // shows saving at once.
                viewModel.setState(
                    viewModel.state.value.copy(
                        isSavingChanges = true
                    )
                )
                // The save runs in viewModelScope, so it is cancelled with the view model; the
                // closure gets the view model and runs as the coroutine body on Dispatchers.IO.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SettingsPrivacyViewModelOnSaveClickedClosure(viewModel)
                )
            }
            // Codes 1 through 8 all do the same thing and close the info dialog.
            1 -> {
                viewModel.onInfoDialogClosed()
            }
            2 -> {
                viewModel.onInfoDialogClosed()
            }
            3 -> {
                viewModel.onInfoDialogClosed()
            }
            4 -> {
                viewModel.onInfoDialogClosed()
            }
            5 -> {
                viewModel.onInfoDialogClosed()
            }
            6 -> {
                viewModel.onInfoDialogClosed()
            }
            7 -> {
                viewModel.onInfoDialogClosed()
            }
            8 -> {
                viewModel.onInfoDialogClosed()
            }
            9 -> {
                // copy replaces only errorMessage, here with an empty string, and keeps every
                // other field of the current state.
                viewModel.setState(
                    viewModel.state.value.copy(errorMessage = "")
                )
            }
            10 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.NUTRITION_UPDATES_AWARDS
            )

            11 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.PROGRESS_CHALLENGES
            )

            12 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.FOLLOWERS_AND_FOLLOWING
            )

            13 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.VISIBLE_NAME
            )

            14 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.ACTIVITY_UPDATES
            )

            15 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.LEADERBOARD
            )
            // After 16, the else branch catches every remaining code, for example 17 or -1, and
            // shows the PROFILE_POST_AND_FOLLOW explanation.
            16 -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.FIT_PROFILE
            )
            else -> viewModel.showExplanationDialog(
                UserPrivacySettingsOption.PROFILE_POST_AND_FOLLOW
            )
        }
    }
}
