/*
 * Loads the goal list in a coroutine, keeps enabled goals plus the plan's current goal, and shows
 * the plan's goal; prefilled construction values then override both goal and difficulty.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.common.domain.model.difficulty.Difficulty

import kotlinx.coroutines.CoroutineScope

internal class JalsaRelPresenterLoadGoalOptionsClosure(
    private val presenter: JalsaRelPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            val goals = goalInteractor.getGoalsAsync()
            // Disabled goals are only offered when the plan already uses them.
            this.goals = goals.filter { it.enabled || it.id == elraLor.goal.id }.toMutableList()

            findGoal(elraLor.goal).let {
                selectedGoal = it
                view.setGoal(it)
            }

            // This runs after the plan's goal is set, so prefilled values win; a null prefilled
            // goal falls back to the plan's goal, and a null difficulty falls back to NOVICE.
            if (constructionParameters.hasPrefilledValues) {
                selectedGoal = findGoal(constructionParameters.prefilledGoal ?: elraLor.goal)
                difficulty = constructionParameters.prefilledDifficulty ?: Difficulty.NOVICE
                view.setDifficulty(difficulty)
                view.setGoal(selectedGoal)
            }
        }
    }
}
