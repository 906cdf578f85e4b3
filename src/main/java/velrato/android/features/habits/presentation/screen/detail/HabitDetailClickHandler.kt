/*
 * Acts as a no-argument click callback for the habit detail screen, with caseIndex, fixed at
 * construction, choosing one action: closing the bottom sheet, opening the linked body metric
 * habit, showing streak info, or finishing the activity.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.data.unit.Timestamp

class HabitDetailClickHandler(
    val viewModel: HabitDetailViewModel,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.hideBottomSheet()
            1 -> viewModel.hideBottomSheet()
            2 -> {
                // Navigation happens only when a habit is loaded and its type has a connected body
                // metric; otherwise the click does nothing.
                val connectedBodyMetricType = viewModel.state.value.habit?.habitType?.connectedBodyMetricType
                if (connectedBodyMetricType != null) {
                    val timestamp = Timestamp.Factory.now()
                    viewModel.habitsNavigator.navigateToHabit(connectedBodyMetricType, timestamp)
                }
            }
            3 -> viewModel.setState(
                viewModel.state.value.copy(
                    bottomSheetState = HabitDetailState.BottomSheetState.STREAK_INFO,
                    isBottomSheetVisible = true,
                )
            )
            // Any index other than 0 to 3 also finishes the activity.
            4 -> viewModel.activity.finish()
            else -> viewModel.activity.finish()
        }
    }
}
