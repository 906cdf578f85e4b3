/*
 * Handles value callbacks from the habit detail screen, with case deciding how the untyped
 * argument is read. Case 0 reads it as the extended picker visibility and launches a body metric
 * update. Other cases read it as a Timestamp, rebuild the calendar weeks from a month start and
 * select the centre day synchronously, then launch a reload in coroutineScope.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HabitDetailDateChangeHandler(
    val viewModel: HabitDetailViewModel,
    val coroutineScope: CoroutineScope,
    val case: Int
) : (Any) -> Unit {

    /**
     * Defaults case to 0, the picker-visibility path.
     */
    constructor(coroutineScope: CoroutineScope, viewModel: HabitDetailViewModel) : this(viewModel, coroutineScope, 0)

    override fun invoke(p1: Any) {
        when (case) {
            0 -> {
                val isExtendedPickerVisible = p1 as Boolean
                coroutineScope.launch(
                    block = HabitDetailScreenUpdateBodyMetricValueClosure(viewModel, isExtendedPickerVisible)
                )
            }
            1 -> {
                val timestamp = (p1 as Timestamp).startOfMonth()
                viewModel.updateCalendarWeeks(timestamp)
                viewModel.selectCenterDay()
                coroutineScope.launch(block = HabitDetailScreenReloadWeeksOnMonthClosure(viewModel))
            }
            else -> {
                // Steps back two months before taking the month start, so a timestamp in May
                // yields the start of March.
                val timestamp = (p1 as Timestamp).plusMonths(-2).startOfMonth()
                viewModel.updateCalendarWeeks(timestamp)
                viewModel.selectCenterDay()
                coroutineScope.launch(block = HabitDetailScreenReloadWeeksOnEarlierMonthsClosure(viewModel))
            }
        }
    }
}
