/*
 * Applies a date chosen in the date picker to a calendar item by passing the stored timestamp to
 * the presenter's move or copy call; the coroutine scope argument is unused.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem
import kotlinx.coroutines.CoroutineScope

internal class CalendarDayPagePagePresenterOnDatePickerDateSelectedClosure(
    private val item: CalendarActionsOptionItem,
    private val presenter: CalendarDayPagePagePresenter,
    private val timestamp: Timestamp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // MOVE and DUPLICATE are the only options handled; any other option returns without
        // calling the presenter.
        when (item) {
            CalendarActionsOptionItem.MOVE -> presenter.moveItemTo(timestamp)
            CalendarActionsOptionItem.DUPLICATE -> presenter.copyItemTo(timestamp)
            else -> return
        }
    }
}
