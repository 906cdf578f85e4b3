/*
 * Receives the options chosen in the filter bottom sheet, closes the sheet and passes the
 * selection to the filter apply handler.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.FilterApplyHandler

class ScheduleActivityShowFilterOptionsListenerClosure(activity: ScheduleActivity, private val handler: FilterApplyHandler): BottomSheetFilterOptionFragment.Listener {
    private val activity = activity

    override fun onFiltersChanged(selection: List<BottomSheetFilterOptionItem>) {
        // Copies the selection into a new mutable list, and the handler gets that copy instead of
        // the sheet's own list.
        val items = selection.toMutableList()
        activity.filterOptionFragment.dismiss()
        handler.invoke(items)
    }
}
