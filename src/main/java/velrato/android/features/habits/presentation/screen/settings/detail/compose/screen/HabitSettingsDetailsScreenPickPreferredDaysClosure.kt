/*
 * Suspend callback that turns selected week positions into a set of Habit.Day values in the
 * model's state, then hides and dismisses the bottom sheet. Positions count from the locale's
 * first day of week, so position 0 is that day and position 6 is the last day of the week.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.compose.screen

import androidx.compose.material3.SheetState
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsDetailsScreenPickPreferredDaysClosure(
    private val preferredDays: List<Int>,
    private val model: HabitSettingsDetailViewModel,
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // With no selection the state is left as it is, but the sheet still closes.
        if (preferredDays.isNotEmpty()) {
            val state = model.state.value
            val firstDayOfWeek = Timestamp.factory.now().toCalendar().firstDayOfWeek
            val selectedPositions = preferredDays.toSet()
            // Each position in the locale's week maps to a day; keep the days whose position is selected.
            model.setState(
                state.copy(
                    newPreferredDays = (0..6).map { calendarDay ->
                        val twoDigitDay = 1 + (calendarDay + firstDayOfWeek - 1) % 7
                        // Positions wrap past the end of the week: with firstDayOfWeek 2, position
                        // 0 gives 1 + (0 + 1) % 7 = 2 and position 6 gives 1 + (6 + 1) % 7 = 1.
                        // first throws if no Day has the computed dayIndex.
                        val day = Habit.Day.entries.first { it.dayIndex == twoDigitDay }
                        day to calendarDay
                    }.filter { it.second in selectedPositions }.map { it.first }.toSet()
                )
            )
        }
        sheetState.hide()
        model.dismissBottomSheet()
    }
}
