/*
 * Adapts the bottom-sheet filter listener to a lambda: when filters change, it closes the
 * activity's options sheet and then hands the chosen items to the supplied callback.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class WorkoutOverviewActivityShowOptionsFilterListenerClosure(val activity: WorkoutOverviewActivity, val callback: (items: List<BottomSheetFilterOptionItem>) -> Unit) :
    BottomSheetFilterOptionFragment.Listener {

    override fun onFiltersChanged(items: List<BottomSheetFilterOptionItem>) {
        activity.optionsFilterSheet.dismiss()
        callback.invoke(items)
    }
}
