/*
 * Turns a tapped privacy row, given by its index, into a call to
 * SettingsPrivacyViewModel.onSettingSelected, passing the matching sheet and that setting's stored
 * value from the state captured at construction. Indices 0 to 6 map in order from VISIBLE_NAME to
 * ACTIVITY_UPDATES; any other index, negative ones included, opens LEADERBOARD.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

class PrivacyOptionSelectAction(
    val viewModel: SettingsPrivacyViewModel,
    val state: SettingsPrivacyState,
    val option: Int,
) : () -> Unit {
    /**
     * Each branch reads state.userPrivacy with !!, so invoking before the settings have loaded
     * throws a NullPointerException. The value comes from the state passed in, not from
     * viewModel.state.
     */
    override fun invoke() {
        when (option) {
            0 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.VISIBLE_NAME,
                    state.userPrivacy!!.visibleName
                )
            }

            // Example: option 1 passes FIT_PROFILE with userPrivacy.viewProfile, so the sheet
            // opens with the stored profile value preselected.
            1 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.FIT_PROFILE,
                    state.userPrivacy!!.viewProfile
                )
            }

            2 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.POST_AND_FOLLOW,
                    state.userPrivacy!!.canSendMessagesAndBuddyInvites
                )
            }

            3 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.NUTRITION_UPDATES_AND_AWARDS,
                    state.userPrivacy!!.viewNutrition
                )
            }

            4 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.PROGRESS_GRAPHS_AND_CHALLENGES,
                    state.userPrivacy!!.viewProgressAndChallenges
                )
            }

            5 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.FOLLOWERS_AND_FOLLOWING,
                    state.userPrivacy!!.viewFollowersAndFollowing
                )
            }

            6 -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.ACTIVITY_UPDATES,
                    state.userPrivacy!!.viewExercises
                )
            }

            else -> {
                viewModel.onSettingSelected(
                    SettingsPrivacyViewModel.PrivacyBottomSheetOptions.LEADERBOARD,
                    state.userPrivacy!!.visibleOnLeaderboard
                )
            }
        }
    }
}
