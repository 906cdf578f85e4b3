/*
 * Builds the rows of one diary day and copies plan-day activities forward. getPageItemsForDay
 * loads the day's items, puts items of the same plan instance together where that instance first
 * appears, and keeps every other item in its place. It then flattens the result and passes it to
 * linkedActivitiesListItemGrouper. loadListItems keeps only the ListItem rows of that result.
 * changeSimilarActivitiesIntoFuturePlanDays runs separately inside an Rx Single and copies missing
 * activities through copyActivitiesInteractor.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ModelMapper
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import java.io.Serializable
import velrato.android.common.presentation.adapter.ListItem
import androidx.core.util.Pair
import kotlinx.coroutines.runBlocking
import rx.Single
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

    @Inject
    lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

    suspend fun getPageItemsForDay(
        date: Timestamp,
        filter: String?,
    ): Serializable {
        val activityDiaryDayListItems = repository.findForDay(timestamp = date, userResourceId = filter)
        val itemsGroupedForPlanInstance = ArrayList<ActivityDiaryDayItem>()
        // planGrouper is an injected field reused on every call, so its maps and counters are
        // reset first; otherwise groups and keys from an earlier day would mix in.
        with(planGrouper) {
            groupsByPlan.clear()
            headerCount = 0
            itemCount = 0
            groupedItems = LinkedHashMap()

            activityDiaryDayListItems.forEach { item ->
                if (item.hasPlanInstance) {
                    // Reuse the group of an already seen plan instance, if any
                    var matchingInstanceKey: String? = null
                    for ((key, value) in groupsByPlan) {
                        if (item.matchesPlanInstance(value)) {
                            matchingInstanceKey = key
                            break
                        }
                    }
                    val planInstanceKey: String
                    if (matchingInstanceKey == null) {
                        // A new instance takes the next header number, e.g. the day's second
                        // distinct instance becomes plan_instance_2, and its ids are stored for
                        // later matches.
                        planInstanceKey = "plan_instance_${++headerCount}"
                        groupsByPlan[planInstanceKey] = item.planInstanceIds
                    } else {
                        planInstanceKey = matchingInstanceKey
                    }
                    // groupedItems is a LinkedHashMap, so a group stays where its first item
                    // appeared, e.g. A (plan 1), B (no plan), C (plan 1) come out as A, C, B.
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
            val iterator = groupedItems.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Every key made above has one of these prefixes, so all groups are flattened in
                // insertion order.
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
     * them: those of the training session [trainingSessionId], or without one those in no session;
     * the screen filters them by plan instance itself.
     */
    suspend fun loadListItems(day: Timestamp, trainingSessionId: String?): MutableList<ListItem> =
        (getPageItemsForDay(day, trainingSessionId) as List<*>).filterIsInstance<ListItem>().toMutableList()

    /**
     * Plans the activities of this plan day (the plan instance's activities on [day] at
     * [planDayIndex]) on the later days of the same plan day index as well: each later plan day
     * gets those whose definition it doesn't hold yet. The result is how many plan days changed;
     * without a day nothing changes.
     */
    fun changeSimilarActivitiesIntoFuturePlanDays(
        day: Timestamp?,
        planInstanceIds: Pair<Long, Long>,
        planDayIndex: Int,
    ): Single<Int> = Single.fromCallable {
        runBlocking {
            // A null day yields 0 without any query.
            if (day == null) return@runBlocking 0
            val userId = userDetails.getEffectiveUserId()
            val dayActivities = activityRepository
                .findActivitiesFromProgramFromDay(day, planInstanceIds.first, planInstanceIds.second, userId)
                .filter { it.planDayIndex == planDayIndex && it.localId != null }
            val endOfDay = day.endOfDay()
            val futurePlanDays = activityRepository
                .findActivitiesFromDate(day.plusDays(1), planInstanceIds.first, planInstanceIds.second, userId)
                .filter { it.planDayIndex == planDayIndex && it.plannedFor?.isAfter(endOfDay) == true }
                .groupBy { it.plannedFor!!.startOfDay() }
            var changedPlanDays = 0
            for ((futureDay, futureActivities) in futurePlanDays) {
                val plannedDefinitions = futureActivities.map { it.definitionRemoteId }.toSet()
                // E.g. if this day has definitions 1, 2 and 3 and a later day has 1 and 3, only
                // definition 2 is copied there, and that day adds 1 to the count however many
                // activities are copied.
                val missing = dayActivities.filter { it.definitionRemoteId !in plannedDefinitions }
                if (missing.isNotEmpty()) {
                    copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
                        ArrayList(missing.map { it.localId!! }),
                        futureDay,
                        planInstanceIds.first,
                        planInstanceIds.second,
                        false
                    )
                    changedPlanDays++
                }
            }
            changedPlanDays
        }
    }
}
