/*
 * Handles the actions menu for a diary habit row. Custom duration-based habits open the habit
 * screen for their connected body metric. Every other habit goes to the presenter's add-amount
 * flow. The scope argument is unused.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHabitItem
import kotlinx.coroutines.CoroutineScope

internal class CalendarDayPagePagePresenterOnItemMenuClickedActionsClosure(
    private val item: ListItem,
    private val presenter: CalendarDayPagePagePresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Precondition: the item must be a DiaryHabitItem, or this cast throws ClassCastException.
        val habitItem = item as DiaryHabitItem

        if (habitItem.habit.habitType.isCustomDurationBasedHabit) {
            // If the habit type has no connected body metric type, nothing happens.
            habitItem.habit.habitType.connectedBodyMetricType?.let {
                // Passes the current time, not the page's date.
                presenter.navigator.navigateToHabit(it, Timestamp.now())
            }
        } else {
            presenter.onAddHabitAmountClicked(habitItem)
        }
    }
}
