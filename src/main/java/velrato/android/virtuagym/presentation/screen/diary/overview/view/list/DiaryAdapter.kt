/*
 * Supplies the base multi-type adapter with a SparseArray that maps each DiaryViewType key to the
 * delegate adapter that creates and binds rows of that type. The map is filled once in init. Most
 * delegates share one Listener, through which rows report clicks and menu taps back to the screen.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.util.SparseArray

import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class DiaryAdapter(
        private val listener: Listener
) : MultiViewTypeAdapter(), StickyHeaderItemDecoration.StickyHeaderInterface {

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return delegateAdapters
    }

    /**
     * Kotlin runs initializers in declaration order, so this property must come before the init
     * block; otherwise the puts would hit an uninitialized array.
     */
    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    init {
        // setHasStableIds throws once observers are registered, so it is called here, before the
        // adapter can be attached to a RecyclerView.
        setHasStableIds(false)

        // Each view type gets exactly one delegate, and a repeated key would replace the earlier
        // one. The month divider and calendar end delegates are built without the listener.
        delegateAdapters.put(DiaryViewType.HEADER, DiaryDayHeaderDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.EMPTY, DiaryDayEmptyDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.EVENT, DiaryDayEventDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.WORKOUT, DiaryDayWorkoutDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.VIDEO_WORKOUT, DiaryDayVideoWorkoutDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.ROUTE, DiaryDayGpsPathDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.ACTIVITIES, DiaryDayActivitiesDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.EXTERNAL_ACTIVITIES, DiaryDayExternalActivitiesDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.STEPS, DiaryDayStepsDelegateAdapter(listener))
        delegateAdapters.put(DiaryViewType.MONTH_DIVIDER, DiaryMonthDividerDelegateAdapter())
        delegateAdapters.put(DiaryViewType.CALENDAR_END, DiaryCalendarEndDelegateAdapter())
        delegateAdapters.put(DiaryViewType.HABIT, DiaryHabitDelegateAdapter(listener))
    }

    /**
     * Row callbacks. In the activities card, a tap on the menu icon is also reported through
     * onItemLongClick.
     */
    interface Listener {
        fun onItemClick(listItem: ListItem)
        fun onItemLongClick(listItem: ListItem)

        /** A day header's "view details": the day opens as a click on the header would. */
        fun onViewDetailsClicked(listItem: ListItem) = onItemClick(listItem)
    }
}
