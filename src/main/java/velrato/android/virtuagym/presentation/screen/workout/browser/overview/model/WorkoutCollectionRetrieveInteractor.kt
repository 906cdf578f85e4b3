/*
 * Builds the ordered list of workout collections for the workout browser on the IO dispatcher: a
 * user-created collection, a previously planned collection, then one collection per enabled goal
 * and one combined collection for all disabled goals. Items come from the preview interactor and
 * titles from string resources or goal names. Club features decide whether a create tile leads the
 * user-created collection.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.CompactWorkoutCreateItem
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutCollectionRetrieveInteractor @Inject constructor() {
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
    @Inject lateinit var interactor: WorkoutPreviewRetrieveInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Calls the three builders in order, so the list always starts with the created-by-me and
     * previously planned entries, followed by the goal collections.
     */
    suspend fun getWorkoutCollections(): List<WorkoutCollectionViewModel> = withContext(Dispatchers.IO) {
        return@withContext mutableListOf<WorkoutCollectionViewModel>().also {
            it.add(getCreatedByMeWorkoutCollection())
            it.add(getPreviouslyCreatedCollection())
            it.addAll(getWorkoutByGoalCollections())
        }

    }

    private suspend fun getCreatedByMeWorkoutCollection(): WorkoutCollectionViewModel {
        val workoutItems = interactor.getWorkoutItemsCreatedByUser().toCollection(ArrayList<Any>())
        // Computed before the create item is inserted, so the button reflects only real workouts;
        // with zero user workouts and plan creation enabled, the list holds one item but shows no
        // button.
        val showShowAll = workoutItems.isNotEmpty()

        if (clubFeatures.isPlanCreationEnabled()) {
            workoutItems.add(0, CompactWorkoutCreateItem())
        }

        return WorkoutCollectionViewModel(
            resourceRetriever.getString(R.string.created_by_me),
            workoutItems,
            isCreatedByMe = true,
            goals = listOf(),
            viewPosition = 0,
            showShowAllButton = showShowAll
        )
    }

    private suspend fun getPreviouslyCreatedCollection(): WorkoutCollectionViewModel {
        val workoutItems = interactor.getPreviouslyCreatedWorkouts().toCollection(ArrayList<Any>())
        val showShowAll = workoutItems.isNotEmpty()

        return WorkoutCollectionViewModel(
            resourceRetriever.getString(R.string.previously_planned),
            workoutItems,
            isCreatedByMe = false,
            goals = listOf(),
            viewPosition = 0,
            showShowAllButton = showShowAll,
            showPreviouslyPlanned = true
        )
    }

    private suspend fun getWorkoutByGoalCollections(): List<WorkoutCollectionViewModel> {
        val goals = goalRetrieveInteractor.getGoalsAsync()

        // enabled goals each get their own collection, disabled goals are combined into one
        val combinedGoals = goals.groupBy {
            // Example: goals A(enabled), B(disabled), C(enabled), D(disabled) give [A], [C], [B,
            // D]; groupBy keeps first-key order, so if the first goal is disabled, the combined
            // group comes first.
            it.enabled
        }.flatMap { (enabled, groupedGoals) ->
            if (enabled) groupedGoals.map { listOf(it) } else listOf(groupedGoals)
        }
        return combinedGoals.mapIndexed { index, combinedGoal ->
            WorkoutCollectionViewModel(
                combinedGoal.get(0).name,
                interactor.getWorkoutItemsByGoal(combinedGoal, null).toCollection(ArrayList()),
                isCreatedByMe = false,
                goals = combinedGoal,
                viewPosition = index+1,
                showShowAllButton = true
            )
        }
    }

    companion object
}
