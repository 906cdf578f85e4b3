/*
 * Connects a calendar page fragment to the shared page bus. Clicked dates update the fragment's
 * own selection only when its setup has isGroceries set, and are passed to the bottom sheet
 * content when present. subscribeToDayClicks assigns view, so it must run before any
 * selection-mode event reaches the handler registered by subscribeToOnSelectionModeChanged.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarPageFragment
import javax.inject.Inject

class CalendarPagePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var calendarPageBus: CalendarPageBus
    /**
     * Assigned only in subscribeToDayClicks; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CalendarPageFragment

    fun subscribeToDayClicks(view: CalendarPageFragment, isRangeSelection: Boolean) {
        this.view = view
        // The handler reads this.view rather than the parameter, so it targets the most recently
        // assigned fragment.
        calendarPageBus.subscribe(CalendarPageBus.dayClickedFlow, coroutineScope) {
            this.view.setup?.apply {
                if (isGroceries) {
                    // The qualified receiver is needed because inside apply, this refers to setup.
                    this@CalendarPagePresenter.view.setSelectedDate(it)
                }
            }
            this.view.bottomSheetContent?.setFromDate(it)
        }
        // Until-day clicks only matter when a date range is being selected.
        if (isRangeSelection) {
            calendarPageBus.subscribe(CalendarPageBus.untilDayClickedFlow, coroutineScope) {
                this.view.setup?.apply {
                    if (isGroceries) {
                        this@CalendarPagePresenter.view.setUntilSelectedDate(it)
                    }
                }
                this.view.bottomSheetContent?.setUntilDate(it)
            }
        }
    }

    fun subscribeToOnSelectionModeChanged() {
        calendarPageBus.subscribe(CalendarPageBus.selectionModeFlow, coroutineScope) { selectionMode ->
            this.view.setup?.apply {
                if (isGroceries) {
                    this@CalendarPagePresenter.view.apply {
                        isFromDateSelection = selectionMode
                        // With selectionMode false, every day holder in the grid becomes
                        // unselectable.
                        binding.calendarPageGrid.dayHolders.forEach {
                            it.value.isSelectable = selectionMode
                        }
                    }
                }
            }
            // Page swiping and the navigation style follow the same mode.
            this.view.bottomSheetContent?.content?.apply {
                pageChangeEnabled = selectionMode
                updateNavigationStyle(selectionMode)
            }
        }
    }

    interface View
}
