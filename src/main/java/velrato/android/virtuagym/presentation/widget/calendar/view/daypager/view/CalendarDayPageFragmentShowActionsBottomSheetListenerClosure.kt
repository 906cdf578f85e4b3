/*
 * Passes the selection from the actions sheet's callback to the day page's presenter, together
 * with the item the action applies to.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem

/** Hands the action picked in the sheet to the day page's presenter. */
class CalendarDayPageFragmentShowActionsBottomSheetListenerClosure(private val fragment: CalendarDayPageFragment) : CalendarActionsBottomSheetFragment.Listener {
    /**
     * Reads the fragment's presenter at the moment of selection, so the presenter must have been
     * injected by then.
     */
    override fun onActionSelected(action: CalendarActionsOptionItem, item: ListItem) = fragment.presenter.onActionSelected(action, item)
}
