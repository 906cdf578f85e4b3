/*
 * Decides from the runtime types of selected list items whether a selection can be linked. Both
 * checks are companion functions without state, so an injected instance holds nothing.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.core.util.Pair
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import javax.inject.Inject

class SelectionLinkableValidator @Inject constructor() {

    companion object {

        /**
         * Returns true only if every element is a LinkedActivitiesListItem. An empty list gives
         * true, and a null element gives false.
         */
        fun containsOnlyLinkedActivities(selectedItems: ArrayList<Any?>): Boolean {
            selectedItems.forEach { selectedItem ->
                if (selectedItem !is LinkedActivitiesListItem<*>) {
                    return false
                }
            }

            return true
        }

        /**
         * Requires at least two linkable items, and all diary-day items must share one range by
         * Pair equality. Example: ranges (1,5),(1,5) pass, while (1,5),(2,5) set rangeMatch false
         * for the rest of the loop.
         */
        fun isLinkableSelection(selectedItems: ArrayList<Any?>): Boolean {
            var linkableCount = 0

            var previousPlannedRange: Pair<Long, Long>? = null
            var rangeMatch = true

            selectedItems.forEach { selectedItem ->
                if (selectedItem is LinkableActivityListItem || selectedItem is LinkedActivitiesListItem<*>) {
                    linkableCount++
                }

                // Check if all of the selected items are part of the same plan instance.
                if (selectedItem is ActivityDiaryDayItem || selectedItem is LinkedActivitiesDiaryDayListItem) {
                    var plannedRange: Pair<Long, Long> = Pair(0, 0)

                    if (selectedItem is ActivityDiaryDayItem) {
                        plannedRange = selectedItem.planInstanceIds
                    } else if (selectedItem is LinkedActivitiesDiaryDayListItem) {
                        plannedRange = selectedItem.timeRange
                    }

                    // The first diary item only records its range; comparisons start from the
                    // second one onward.
                    previousPlannedRange?.let {
                        if (previousPlannedRange != plannedRange) {
                            rangeMatch = false
                        }
                    }
                    previousPlannedRange = plannedRange
                }
            }

            // A single linkable item fails even when every range matches.
            return rangeMatch && linkableCount >= 2
        }
    }
}
