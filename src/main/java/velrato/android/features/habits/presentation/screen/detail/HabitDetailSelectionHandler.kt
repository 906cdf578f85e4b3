/*
 * Receives one-argument selection callbacks on the habit detail screen. Case 0 reads the argument
 * as a header action and opens habit settings. Any other case reads it as a tapped day Timestamp
 * and opens the calendar-day bottom sheet for that day.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.data.unit.Timestamp

class HabitDetailSelectionHandler(
    val viewModel: HabitDetailViewModel,
    val caseIndex: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                when (p1 as HabitDetailViewModel.HeaderClickAction) {
                    HabitDetailViewModel.HeaderClickAction.HABIT_SETTINGS -> {
                        // Returns without navigating when no habit is loaded yet.
                        val habit = viewModel.state.value.habit ?: return
                        viewModel.navigatorHabits.openHabitSettings(habit)
                    }
                }
            }

            else -> {
                val timestamp = p1 as Timestamp
                val isCurrentWeek = timestamp.isSameWeek(Timestamp.Factory.now())
                val habitWeek = viewModel.state.value.habitWeek
                // In the current week, days are matched with isSameDay, so a timestamp at any time
                // of that day matches. Other weeks are searched across every habit's days by exact
                // equality, so the timestamp must equal the stored day value.
                val habitDay = if (isCurrentWeek && habitWeek != null) {
                    habitWeek.days.firstOrNull { it.day.isSameDay(timestamp) }
                } else {
                    viewModel.state.value.habits.flatMap { it.days }.firstOrNull { it.day == timestamp }
                }
                // The sheet opens even when no day matched; selectedHabitDay is then null, but the
                // timestamp is still stored.
                viewModel.setState(
                    viewModel.state.value.copy(
                        selectedHabitDay = habitDay,
                        selectedHabitDayTimestamp = timestamp,
                        bottomSheetState = HabitDetailState.BottomSheetState.CALENDAR_DAY,
                        isBottomSheetVisible = true,
                    )
                )
            }
        }
    }
}
