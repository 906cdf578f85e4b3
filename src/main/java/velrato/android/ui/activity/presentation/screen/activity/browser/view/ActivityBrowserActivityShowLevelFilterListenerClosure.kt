/*
 * Applies the level choices from the filter bottom sheet. It closes the sheet, stores the options
 * and the matching difficulties on the presenter, updates the filter button and the bar, reloads
 * the data and logs the filter.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class ActivityBrowserActivityShowLevelFilterListenerClosure(
    val activity: ActivityBrowserActivity
) : BottomSheetFilterOptionFragment.Listener {
    override fun onFiltersChanged(items: List<BottomSheetFilterOptionItem>) {
        activity.filterOptionBottomSheet.dismiss()
        activity.presenter.apply {

            if (items.all { it.selected }) {
                // If all options are selected, nothing should be selected
                items.forEach { it.selected = false }
            }
            levelOptions = items
            // Each selected item's uniqueId is parsed as an Int and looked up as a Difficulty, so
            // with nothing selected the filter is an empty list. toInt throws on a non-numeric id.
            model.difficultyFilter = items.filter { it.selected }.map { Difficulty.findById(it.uniqueId.toInt()) }
            view.setActivityLevelsFilterSelection(model.difficultyFilter)
            view.resetFilterBar()
            updateData()

            trackFilter("level", AnalyticsEvent.ACTION_FILTER_APPLY)
        }
    }
}
