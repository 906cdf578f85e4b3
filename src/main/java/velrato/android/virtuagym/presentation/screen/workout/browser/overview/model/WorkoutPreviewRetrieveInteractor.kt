/*
 * Builds lists of workout preview items from plan definitions fetched through the injected
 * repository, and can narrow them to workouts that have past plan instances. Each retrieval method
 * builds a query with a filter and the PLAN_DEFINITION result type, runs it, then hands the
 * results to createListItems together with a goal list. The injected fields must be set before any
 * method runs.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.WorkoutQueryBuilder
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WorkoutPreviewRetrieveInteractor @Inject constructor() {

    /**
     * As lateinit fields, reading any of these before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var elraLorRepository: ElraLorRepository

    @Inject
    internal lateinit var planInstanceRepository: PlanInstanceRepository

    @Inject
    internal lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper

    @Inject
    internal lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    suspend fun getFilteredWorkoutItems(
        filter: WorkoutFilter,
        shouldFilterWorkouts: Boolean
    ): List<WorkoutPreviewListItem> {
        // Without filtering, goals are never loaded, the items are mapped with an empty goal list
        // and showPreviouslyPlanned has no effect.
        if (!shouldFilterWorkouts) {
            val planDefinitions = elraLorRepository.selectAsync(
                elraLorRepository.buildQuery(filter, null, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION)
            )
            return createListItems(planDefinitions, listOf())
        }

        // Goals are loaded only on the filtered path, and they reach the mapper for every item.
        val goals = goalRetrieveInteractor.getGoalsAsync()
        var filteredWorkouts = elraLorRepository.selectAsync(
            elraLorRepository.buildQuery(filter, null, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION)
        )
        // With the previously planned filter, workouts never planned in the past are removed, not
        // just reordered.
        filteredWorkouts = if (filter.showPreviouslyPlanned) {
            provideSortedPreviouslyPlannedWorkouts(filteredWorkouts)
        } else {
            filteredWorkouts
        }
        return createListItems(filteredWorkouts, goals)
    }

    suspend fun getPreviouslyCreatedWorkouts(): List<WorkoutPreviewListItem> {
        // Passing null makes the helper run its own query with showPreviouslyPlanned set.
        val planDefinitions = provideSortedPreviouslyPlannedWorkouts(null)
        return createListItems(planDefinitions, listOf())
    }

    suspend fun getWorkoutItemsByGoal(
        goals: List<Goal>,
        maxResults: Int?
    ): List<WorkoutPreviewListItem> {
        // The same goals both build the query filter and go to the mapper, and maxResults is
        // passed to the query builder unchanged.
        val planDefinitions = elraLorRepository.selectAsync(
            elraLorRepository.buildQuery(WorkoutFilter(goals = goals), maxResults, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION)
        )
        return createListItems(planDefinitions, goals)
    }

    suspend fun getWorkoutItemsCreatedByUser(): List<WorkoutPreviewListItem> {
        val planDefinitions = elraLorRepository.selectAsync(
            elraLorRepository.buildQuery(WorkoutFilter(showOnlyCreatedByMe = true), null, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION)
        )
        return createListItems(planDefinitions, listOf())
    }

    fun createListItems(
        planDefinitions: List<ElraLor>,
        goals: List<Goal>
    ): List<WorkoutPreviewListItem> {
        // Definitions without a local id are dropped even when they have a remote id, so the
        // result can be shorter than the input.
        return planDefinitions
            .filter { it.localId != null }
            .map { workoutPreviewListItemMapper.map(it, goals) }
    }

    // Keeps only workouts that were planned in the past, most recently planned first.
    suspend fun provideSortedPreviouslyPlannedWorkouts(
        filteredWorkouts: List<ElraLor>?
    ): List<ElraLor> {
        // A given list is reused as is, and only null triggers a new query.
        val planDefinitions = filteredWorkouts ?: elraLorRepository.selectAsync(
            elraLorRepository.buildQuery(WorkoutFilter(showPreviouslyPlanned = true), null, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION)
        )

        val localIds = planDefinitions.mapNotNull { it.localId }
        val remoteIds = planDefinitions.mapNotNull { it.remoteId }
        // When no definition has any id, the repository call is skipped.
        val planInstances: List<PlanInstance> = if (localIds.isEmpty() && remoteIds.isEmpty()) {
            emptyList()
        } else {
            planInstanceRepository.findPlanInstancesByLocalOrRemoteElraLorIds(ArrayList(localIds), ArrayList(remoteIds))
        }

        // Keeps instances that started before now and are not deleted, groups them by local id or
        // else remote id, and keeps the latest in each group. For example, past instances for
        // local id 5 at 100 and 200 ms leave only the one at 200.
        val pastPlanInstances = planInstances
            .filter { it.startDate.isBefore(Timestamp.Factory.now()) && !it.deleted }
            .groupBy { it.localElraLorId ?: it.remoteElraLorId }
            .mapNotNull { (_, instances) -> instances.maxByOrNull { it.startDate.timeInMillis } }

        // Local and remote ids share one set, so a definition passes the filter below if either of
        // its ids appears in it.
        val pastElraLorIds = pastPlanInstances
            .flatMap { listOfNotNull(it.localElraLorId, it.remoteElraLorId) }
            .toSet()

        return planDefinitions
            .filter { it.localId in pastElraLorIds || it.remoteId in pastElraLorIds }
            .sortedByDescending { elraLor ->
                pastPlanInstances.firstOrNull {
                    // The sort key is the start time of the first past instance that matches by
                    // either id, so the most recently planned workouts come first.
                    it.localElraLorId == elraLor.localId ||
                        it.remoteElraLorId == elraLor.remoteId
                }?.startDate?.timeInMillis
            }
    }
}
