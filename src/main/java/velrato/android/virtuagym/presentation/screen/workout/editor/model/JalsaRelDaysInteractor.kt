package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JalsaRelDaysInteractor @Inject constructor() {

    var selectedDayIndex = 0

    val activitiesByDay = LinkedHashMap<Int, List<Activity>>()

    val dayListItems = ArrayList<Any>()
    var listItemsByDay = LinkedHashMap<Int, List<ListItem>>()

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /** The number shown for each day (1 for the first), by day index, in day order. */
    val dayNumbers = LinkedHashMap<Int, Int>()

    /** The day list (the day items, then the add-day item) under the names the callers use. */
    val dayItems: ArrayList<Any>
        get() = dayListItems

    val days: ArrayList<Any>
        get() = dayListItems

    val selectedIndex: Int
        get() = selectedDayIndex

    /** The day index of the selected day. */
    fun getSelectedDay(): Int = selectedDayId

    /** The list items of the selected day. */
    fun getSelectedActivities(): List<ListItem> = getSelectedDayListItems()

    /** The selected day's activities of the given items, in the day's order. */
    fun collectActivities(activities: ArrayList<JalsaRelActivityItem>): ArrayList<Activity> =
        filterSelectedDayActivities(activities)

    /**
     * Takes a workout's list items by day index (as the editor's retrieve interactor gives them)
     * and its days' activities (one list a day, in day order); the days are numbered from 1 in that
     * order.
     */
    fun loadDays(itemsByDayIndex: Map<Int, List<*>>, daysWithActivities: ArrayList<Any>) {
        setDayData(LinkedHashMap(itemsByDayIndex.mapValues { it.value.filterIsInstance<ListItem>() }), ArrayList(daysWithActivities.map { (it as List<*>).filterIsInstance<Activity>() }))
        dayNumbers.clear()
        itemsByDayIndex.keys.forEachIndexed { index, dayIndex ->
            dayNumbers[dayIndex] = index + 1
        }
    }

    /**
     * The entry at selectedDayIndex must be a JalsaRelDayListItem, or the cast throws.
     */
    val selectedDayId: Int
        get() = (dayListItems[selectedDayIndex] as JalsaRelDayListItem).dayIndex

    fun getSelectedDayListItems(): List<ListItem> {
        return listItemsByDay[selectedDayId] ?: ArrayList()
    }

    /**
     * Returns the activities of the selected day that match the given [JalsaRelActivityItem]s.
     */
    fun filterSelectedDayActivities(activities: ArrayList<JalsaRelActivityItem>): ArrayList<Activity> {
        // The result keeps the day's own activity order, not the order of the given items.
        val selectedDayActivities = ArrayList<Activity>()
        val activityIds = ArrayList<Long>()
        for (activityListItem in activities) {
            activityIds.add(activityListItem.localId)
        }
        for (activity in activitiesByDay[selectedDayId] ?: emptyList()) {
            if (activityIds.contains(activity.localId)) {
                selectedDayActivities.add(activity)
            }
        }
        return selectedDayActivities
    }

    fun selectDay(selectedDayIndex: Int) {
        this.selectedDayIndex = selectedDayIndex
        // The index counts day items only, so any other entries in dayListItems are skipped when
        // matching.
        dayListItems.filterIsInstance<JalsaRelDayListItem>().forEachIndexed { index, item ->
            item.selected = index == selectedDayIndex
        }
    }

    fun setDayData(
        daysWithActivityListItems: LinkedHashMap<Int, List<ListItem>>,
        daysWithActivities: ArrayList<List<Activity>>
    ) {
        activitiesByDay.clear()
        // The day key is read from the first activity alone. Each list must be non-empty and have
        // a planDayIndex, or this throws.
        daysWithActivities.forEach { activities ->
            val dayIndex = activities[0].planDayIndex!!
            activitiesByDay[dayIndex] = activities
        }
        listItemsByDay = daysWithActivityListItems
    }

    suspend fun updateActivityDayIds() = withContext(Dispatchers.IO) {
        // Non-empty days are renumbered in insertion order. For example, days 0, 3 and 4 become 0,
        // 1 and 2. Only activities whose index changes are written.
        activitiesByDay.values.filter { it.isNotEmpty() }.forEachIndexed { index, activities ->
            activities.forEachParallel { activity ->
                if (activity.planDayIndex != index) {
                    activityDataMapper.setPlanDayIndexByLocalId(activity, index)
                }
            }
        }
    }

    /**
     * This zeroes every set weight on every day and persists each activity.
     */
    fun updateActivityWeightsToZero() {
        activitiesByDay.values.flatten().forEachParallel { activity ->
            activity.sets.forEach { it.weight.value = 0f }
            activityDataMapper.updateByLocalIdAsync(activity, null)
        }
    }
}
