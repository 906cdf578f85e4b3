/*
 * Loads a workout plan by local id, the user's goals and the plan's activity items concurrently on
 * the IO dispatcher, then builds the detail screen's item list. The list starts with a header.
 * When activity data is present, each activity group gets a day header followed by its activities,
 * and the linked-activities grouper then merges them. The injected fields must be set before
 * retrieve is called.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WorkoutDetailRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var headerItemMapper: WorkoutDetailHeaderItemMapper

    @Inject
    lateinit var activityItemRepository: WorkoutDetailActivityItemRepository

    @Inject
    lateinit var linkedActivitiesListItemGrouper: LinkedActivitiesListItemGrouper

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * isMultiDay is true only when dayCount is above 1, so passing 0 or 1 marks the plan as
     * single-day.
     */
    class Result(
        val elraLor: ElraLor,
        dayCount: Int,
        val items: ArrayList<Any>,
    ) {
        val title: String = elraLor.name
        val isMultiDay: Boolean = dayCount > 1
    }

    suspend fun retrieve(localId: Long): Result? {
        return withContext(Dispatchers.IO) {
            var elraLor: ElraLor? = null
            var goals: List<Goal>? = null
            var activities: List<WorkoutDetailActivityItem>? = null
            // Each job writes a captured variable, which is read only after awaitAll has finished
            // all three.
            val elraLorJob = async {
                elraLor = elraLorRepository.findByLocalIdAsync(localId)
            }

            val goalsJob = async {
                goals = goalRetrieveInteractor.getGoalsAsync()
            }

            val activitiesJob = async {
                activities = activityItemRepository.findByElraLorLocalIdAsync(localId)
            }
            listOf(elraLorJob, goalsJob, activitiesJob).awaitAll()

            // A missing plan yields null even though goals and activities were still loaded.
            if (elraLor == null) {
                return@withContext null
            }

            // Use the retrieved goal that matches the plan's goal id.
            val goal = goals!!.firstOrNull { it.id == elraLor!!.goal.id }
            // If no goal matches the id, the plan keeps the goal object it already had.
            goal?.let { elraLor!!.goal = it }

            val items = arrayListOf<Any>()

            // Counts distinct durationMinutes values; for example, values 0, 0 and 1 give 2 days,
            // and an empty list gives 0.
            val days = activities!!.map { it.durationMinutes }.toSet().size

            items.add(headerItemMapper.map(elraLor!!, activities!!, days))

            if (!elraLor!!.isMissingActivityData) {
                // groupBy keeps first-appearance order. index + 1 numbers the days from 1 whatever
                // the key is, and the title is null when dayNames has no entry at that key.
                val activityBlocks = activities!!.groupBy { it.durationMinutes }.entries.toList().flatMapIndexed { index, entry ->
                    val title = elraLor!!.dayNames.getOrNull(entry.key)
                    val calories = entry.value.sumOf { it.calories }
                    // Sums each item's calculated seconds, so every item needs a non-null
                    // activity.
                    val duration = Duration(entry.value.sumOf {
                        ActivityDurationCalculator().calculateActivityDuration(it.activity!!, it.type, true).totalSeconds
                    }.toLong(), TimeUnit.SECONDS)

                    return@flatMapIndexed listOf(
                        WorkoutDetailDayHeaderItem(
                            index + 1,
                            title,
                            calories,
                            duration
                        )
                    ) + entry.value
                }

                items.addAll(activityBlocks)
                @Suppress("UNCHECKED_CAST")
                val groupedItems = linkedActivitiesListItemGrouper.groupLinkedActivities(items as List<ListItem>) { group ->
                    LinkedActivitiesListItem(group.filterIsInstance<WorkoutDetailActivityItem>())
                }

                return@withContext Result(elraLor!!, days, groupedItems as ArrayList<Any>)
            }

            // With activity data missing, only the header is returned, and dayCount 0 makes
            // isMultiDay false.
            return@withContext Result(elraLor!!, 0, items)
        }
    }
}
