/*
 * No-argument callback that runs one view model action picked by kind: 0 hides the bottom sheet, 2
 * opens it on the schedule content, and every other kind clears the message.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel

class SettingsActionCallback(
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val kind: Int,
) : Function0<Unit> {
    public override operator fun invoke() {
        when (kind) {
            0 -> viewModel.hideBottomSheet()
            1 -> viewModel.clearMessage()
            // One copy sets both fields, so the sheet becomes visible already showing the schedule
            // content.
            2 -> viewModel.setState(
                viewModel.state.value.copy(
                    bottomSheetState = FitnessSettingsNotificationViewModel.BottomSheetState.SCHEDULE,
                    isBottomSheetVisible = true,
                ),
            )
            3 -> viewModel.clearMessage()
            else -> viewModel.clearMessage()
        }
    }
}
