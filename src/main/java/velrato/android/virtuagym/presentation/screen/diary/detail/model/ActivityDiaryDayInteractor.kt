package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import java.io.Serializable
import velrato.android.common.presentation.adapter.ListItem
import javax.inject.Inject

class ActivityDiaryDayInteractor @Inject constructor() {
    @Inject
    lateinit var repository: ActivityDiaryDayItemRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var planGrouper: ActivityDiaryDayListItemPlanGrouper

    @Inject
    lateinit var linkedActivitiesListItemGrouper: LinkedActivitiesListItemGrouper

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun getPageItemsForDay(
        date: Timestamp,
        filter: String?,
    ): Serializable {
        val activityDiaryDayListItems = repository.findForDay(timestamp = date, userResourceId = filter)
        val itemsGroupedForPlanInstance = ArrayList<ActivityDiaryDayItem>()
        with(planGrouper) {
            // The grouper is shared, so its groups and counters are reset on every call; otherwise
            // keys and groups from an earlier day would leak in.
            groupsByPlan.clear()
            headerCount = 0
            itemCount = 0
            groupedItems = LinkedHashMap()

            activityDiaryDayListItems.forEach { item ->
                if (item.hasPlanInstance) {
                    // Reuse the group of an already seen plan instance, if any
                    var matchingInstanceKey: String? = null
                    // First match wins; an item whose plan instance matches no earlier group opens
                    // a new group.
                    for ((key, value) in groupsByPlan) {
                        if (item.matchesPlanInstance(value)) {
                            matchingInstanceKey = key
                            break
                        }
                    }
                    val planInstanceKey: String
                    if (matchingInstanceKey == null) {
                        // Pre-increment numbers groups from 1, e.g. the second new plan instance
                        // gets plan_instance_2.
                        planInstanceKey = "plan_instance_${++headerCount}"
                        groupsByPlan[planInstanceKey] = item.planInstanceIds
                    } else {
                        planInstanceKey = matchingInstanceKey
                    }
                    val instanceActivities =
                        groupedItems[planInstanceKey]?.toMutableList() ?: ArrayList()
                    instanceActivities.add(item)
                    groupedItems[planInstanceKey] = instanceActivities
                } else {
                    // Diary activities
                    val activityId = "activity_${++itemCount}"
                    groupedItems[activityId] = listOf(item)
                }
            }
            // LinkedHashMap keeps insertion order, so each plan group appears where its first item
            // was seen, with later items of that instance pulled up beside it.
            val iterator = groupedItems.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.startsWith("plan_instance") || entry.key.startsWith("activity")) {
                    itemsGroupedForPlanInstance.addAll(entry.value)
                }
            }
        }

        return with(linkedActivitiesListItemGrouper) {
            groupLinkedActivities(
                itemsGroupedForPlanInstance.toMutableList(),
                ModelMapper(2),
            )
        }
    }

    /**
     * The day's rows for the training details screen, in the order getPageItemsForDay groups
     * them; the screen filters them by plan instance or session itself.
     */
    suspend fun loadListItems(day: Timestamp, trainingSessionId: String?): MutableList<ListItem> =
        (getPageItemsForDay(day, null) as List<*>).filterIsInstance<ListItem>().toMutableList()
}
