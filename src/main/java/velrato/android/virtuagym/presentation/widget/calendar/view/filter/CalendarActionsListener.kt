/*
 * Row listener for the option adapter, holding the owning bottom-sheet fragment.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

class CalendarActionsListener(
    val fragment: CalendarActionsBottomSheetFragment,
): CalendarActionsOptionAdapter.ViewHolder.Listener
