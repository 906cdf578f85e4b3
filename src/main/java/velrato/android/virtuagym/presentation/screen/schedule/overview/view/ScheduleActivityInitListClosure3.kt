/*
 * Scroll listener for the schedule event list that keeps the sticky header title and the week
 * pager's selected day in step with the first visible row. It also sizes the list's bottom padding
 * once, the first time the add button comes into view. It shares isProgrammaticScroll and
 * stickyHeaderIndex with ScheduleActivity: scrolls the activity starts itself are marked, and the
 * marker is cleared here once scrolling stops.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.dipToPx
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEmptyItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem

class ScheduleActivityInitListClosure3(val activity: ScheduleActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Clearing the flag only at idle keeps the whole programmatic scroll from moving the
            // week pager.
            activity.isProgrammaticScroll = false
        }

        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val linearLayoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so both updates are
        // skipped then.
        if (firstVisibleItemPosition >= 0) {
            val item = activity.eventAdapter.getItem(firstVisibleItemPosition)
            // Header and empty-day rows always name a header, but event rows may not, and then the
            // current title is kept.
            activity.binding.stickyHeader.text = when (item) {
                is ScheduleHeaderItem -> item.title
                is ScheduleEmptyItem -> item.header.title
                is ScheduleEventItem -> item.header?.title ?: activity.binding.stickyHeader.text
                else -> activity.binding.stickyHeader.text
            }

            val day = when (val item = activity.eventAdapter.getItem(firstVisibleItemPosition)) {
                is ScheduleHeaderItem -> item.startOfDayTimestamp
                is ScheduleEmptyItem -> item.header.startOfDayTimestamp
                is ScheduleEventItem -> item.header?.startOfDayTimestamp
                else -> null
            }
            // Only scrolls made by the user move the pager's selected day.
            if (day != null && !activity.isProgrammaticScroll) {
                activity.binding.weekPager.refreshSelectedFragment(day)
            }
        }

        // stickyHeaderIndex doubles as a done-once marker, so once it is set this measurement is
        // never repeated.
        if (activity.stickyHeaderIndex == null) { // Lookup and calculate header, event card group, add button.
            val lastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
            // The add button is taken to be the second-to-last adapter item.
            val addButtonIndex = activity.eventAdapter.items.size - 2
            if (lastVisibleItemPosition >= addButtonIndex) {
                // findViewByPosition gives null if that row is not laid out yet, so the padding is
                // computed on a later scroll instead.
                linearLayoutManager
                        .findViewByPosition(addButtonIndex)?.let { schedulePlusButton ->
                            val buttonHeight = dipToPx(48, activity)
                            val bottomShadow = dipToPx(8, activity)

                            // Example at density 2: list 1600 px, header 100, button row 200,
                            // shadow 16, button 96, plus 4, gives 1192 px.
                            activity.stickyHeaderIndex = (activity.binding.list.measuredHeight
                                    - activity.binding.stickyHeader.measuredHeight
                                    - schedulePlusButton.measuredHeight
                                    - bottomShadow
                                    - buttonHeight
                                    + 4)

                            activity.binding.list.setPadding(
                                    activity.binding.list.paddingLeft,
                                    activity.binding.list.paddingTop,
                                    activity.binding.list.paddingRight,
                                    activity.stickyHeaderIndex!!
                            )
                        }
            }
        }

        super.onScrolled(recyclerView, dx, dy)
    }
}
