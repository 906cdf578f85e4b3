/*
 * Multi-view-type adapter for the schedule list. It builds one delegate per row kind, keyed by
 * view-type number, and hands that table to the base adapter through getDelegateAdapters.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ScheduleEventAdapter(
    eventItemListener: ScheduleEventItemViewHolder.EventItemListener,
    weekEndItemListener: ScheduleWeekEndItemDeletegateAdapter.ViewHolder.WeekEndItemListener
) : MultiViewTypeAdapter() {
    private val viewTypeAdapters: SparseArray<ViewTypeDelegateAdapter> = SparseArray()

    init {
        // With stable ids off, RecyclerView tracks rows by position only.
        setHasStableIds(false)
        // Keys 0 to 3 are the view-type numbers for header, event, empty-day and week-end rows.
        viewTypeAdapters.put(0, ScheduleHeaderItemDeletegateAdapter())
        viewTypeAdapters.put(1, ScheduleEventItemDeletegateAdapter(eventItemListener))
        viewTypeAdapters.put(2, ScheduleEmptyDayItemDeletegateAdapter())
        viewTypeAdapters.put(3, ScheduleWeekEndItemDeletegateAdapter(weekEndItemListener))
    }

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return viewTypeAdapters
    }
}
