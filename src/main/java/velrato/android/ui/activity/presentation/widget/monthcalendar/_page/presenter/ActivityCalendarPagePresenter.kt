/*
 * Loads one month of the current user's activity rows and marks each calendar day cell with a done
 * or undone icon for each type, and passes day selections from a page bus on to the view's
 * listener. attachView must run first, because getDayItems reads the lateinit view for its setup,
 * selected date and grid. Both paths run in the presenter's coroutineScope.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.unit.Timestamp
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.ActivityCalendarDayItemRepository
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.MonthCalendarItem
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.MonthCalendarItemType
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

class ActivityCalendarPagePresenter @Inject constructor() : Presenter() {
    /**
     * Set only inside getDayItems' coroutine, so reading it before that query completes throws.
     */
    private lateinit var items: List<MonthCalendarItem>

    val subscriptions = CompositeSubscription()

    @Inject
    internal lateinit var activityCalendarDayItemRepository: ActivityCalendarDayItemRepository

    @Inject
    internal lateinit var bus: ActivityCalendarPageBus

    private lateinit var view: ActivityCalendarPageFragment

    fun attachView(view: ActivityCalendarPageFragment) {
        this.view = view
        // Each bus message is cast to Timestamp, so a message of any other type throws inside the
        // collector. The date is stored on the view only when setup reports isGroceries true, but
        // the listener hears about every click.
        bus.subscribe(ActivityCalendarPageBus.sharedFlow, coroutineScope) { message ->
            val selectedDate = message as Timestamp
            if (this.view.setup?.isGroceries == true) {
                this.view.selectedDate = selectedDate
            }

            this.view.listener?.onDayClicked(selectedDate)
        }
    }

    fun getDayItems() {
        // Continues only when setup is non-null and isGroceries is false, so a null setup also
        // returns here.
        if (view.setup?.isGroceries != false) return

        coroutineScope.launch {
            val selectedDate = view.selectedDate
            // Covers the whole month of the selected date, from its first day at 00:00:00 to the
            // end of its last day. The query below includes both bounds.
            val startTimestamp = selectedDate.startOfMonth().withTime(0, 0, 0)
            val endTimestamp = selectedDate.endOfMonth().endOfDay()
            val startTime = startTimestamp.toMillis()
            val endTime = endTimestamp.toMillis()
            val tableList = arrayOf(ActivityTable.TABLE_NAME, ActivityDefinitionTable.TABLE_NAME)
            val joinTableColumnName = ActivityTable.TABLE_NAME + "." + ActivityTable.COL_ACTIVITY_DEFINITION_ID +
                    "=" + ActivityDefinitionTable.TABLE_NAME + "." + ActivityDefinitionTable.ID

            // Joins activities to their definitions and keeps rows for the effective user within
            // the month range, not marked deleted, that pass the definition-id condition. Results
            // are sorted by timestamp ascending.
            items = activityCalendarDayItemRepository.select(SqlQueryBuilder()
                .select(ActivityTable.COL_ACTIVITY_TIMESTAMP, ActivityTable.COL_ACTIVITY_DONE, ActivityTable.COL_ACTIVITY_DATE_TIME)
                .from(*tableList)
                .where(joinTableColumnName)
                .and(ActivityTable.COL_ACTIVITY_USER_ID)
                .equalTo(activityCalendarDayItemRepository.userDetails.effectiveUserId)
                .and(ActivityTable.COL_ACTIVITY_TIMESTAMP)
                .addClause(">=", startTime.toString())
                .and(ActivityTable.COL_ACTIVITY_TIMESTAMP)
                .addClause("<=", endTime.toString())
                .and("((${ActivityTable.COL_ACTIVITY_ACTIVITY_DEFINITION_ID} IS NULL OR ${ActivityTable.COL_ACTIVITY_ACTIVITY_DEFINITION_ID} = 0)" +
                        " OR (${ActivityTable.TABLE_NAME}.${ActivityTable.COL_ACTIVITY_DEFINITION_ID} != 161 AND" +
                        " ${ActivityTable.TABLE_NAME}.${ActivityTable.COL_ACTIVITY_DEFINITION_ID} != 517))")
                .and(ActivityTable.TABLE_NAME + "." + ActivityTable.COL_ACTIVITY_IS_DELETED)
                .equalTo(0)
                .orderBy(ActivityTable.COL_ACTIVITY_TIMESTAMP + " ASC")
                .build())

            val calendarGrid = view.calendarGrid
            items.forEach { item ->
                val holder = calendarGrid.holders[item.dayTimestamp.withTime(0, 0, 0).toSeconds()] ?: return@forEach
                if (holder.clubFeatures.isNonFitness() && item.type == MonthCalendarItemType.EXERCISE) return@forEach
                if (!holder.clubFeatures.hasAnySchedule() && item.type == MonthCalendarItemType.CLASSES) return@forEach

                val iconIdToSet = if (item.isDone) item.type.resIdDoneState else item.type.resIdUndoneState

                // Within a type, undone takes precedence. A done item is dropped when that type's
                // undone icon is already present, and an undone item replaces a done icon that is
                // shown. For example, done then undone on one day hides and removes the done icon
                // and adds the undone one.
                if (item.isDone) {
                    if (!holder.icons.contains(item.type.resIdUndoneState)) {
                        holder.addIcon(iconIdToSet)
                    }
                } else {
                    // An undone item replaces a done icon that is already shown
                    if (holder.icons.contains(item.type.resIdDoneState)) {
                        val oldIcon = holder.icons[item.type.resIdDoneState]
                        UIExtensionsUtils.setGone(oldIcon!!)
                        holder.icons.remove(item.type.resIdDoneState)
                        holder.addIcon(item.type.resIdUndoneState)
                    } else {
                        holder.addIcon(iconIdToSet)
                    }
                }
            }
        }
    }

    interface View
}
