/*
 * Maps a chosen option index to a privacy setting update and then notifies the caller. The
 * privacyField code, fixed at construction, picks both the setting key and which option list of
 * the held state the index reads from. After updateSetting returns, onOptionSelected runs.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

/**
 * The index is always looked up in the lists of the state passed in at construction, not in any
 * state the view model holds later.
 */
class SettingsPrivacyOptionSelector(
    private val state: SettingsPrivacyState,
    private val viewModel: SettingsPrivacyViewModel,
    private val onOptionSelected: () -> Unit,
    // Selects which privacy setting the chosen option is written to.
    private val privacyField: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (privacyField) {
            // Example: privacyField 3 with index 1 calls updateSetting("visibleOnLeaderboard",
            // state.visibilityOptions[1]). An index outside the chosen list throws before
            // updateSetting, so onOptionSelected is not reached.
            0 -> {
                viewModel.updateSetting(
                    "viewProgressAndChallenges",
                    state.generalOptions[index]
                )
                onOptionSelected()
            }

            1 -> {
                viewModel.updateSetting(
                    "viewFollowersAndFollowing",
                    state.generalOptions[index]
                )
                onOptionSelected()
            }

            2 -> {
                viewModel.updateSetting(
                    "viewExercises",
                    state.generalOptions[index]
                )
                onOptionSelected()
            }

            3 -> {
                viewModel.updateSetting(
                    "visibleOnLeaderboard",
                    state.visibilityOptions[index]
                )
                onOptionSelected()
            }

            4 -> {
                viewModel.updateSetting(
                    "visibleName",
                    state.nameVisibilityOptions[index]
                )
                onOptionSelected()
            }

            5 -> {
                viewModel.updateSetting(
                    "viewProfile",
                    state.generalOptions[index]
                )
                onOptionSelected()
            }

            6 -> {
                viewModel.updateSetting(
                    "canSendMessagesAndBuddyInvites",
                    state.postAndFollowOptions[index]
                )
                onOptionSelected()
            }

            else -> {
                // Codes outside 0 to 6 fall through to viewNutrition, read from generalOptions.
                viewModel.updateSetting(
                    "viewNutrition",
                    state.generalOptions[index]
                )
                onOptionSelected()
            }
        }
    }

}
