package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view

import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment

/**
 * Declares the interface with no body, so it relies on the listener's members having defaults.
 */
class CalendarDayPageFragmentShowActionsBottomSheetListenerClosure(private val fragment: CalendarDayPageFragment) : CalendarActionsBottomSheetFragment.Listener
