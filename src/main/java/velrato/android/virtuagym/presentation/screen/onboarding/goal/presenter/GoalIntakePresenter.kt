/*
 * Loads the goals for the intake screen and hands them to its fragment. The fetch runs in the
 * presenter's coroutine scope and keeps only enabled goals. Each remaining goal is wrapped in a
 * list item, and the fragment either shows the list or skips the step when none remain.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class GoalIntakePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    var fragment: GoalIntakeFragment? = null
    /**
     * Replaced on each load that finds goals, and starts with only the first item selected.
     */
    var items: List<GoalIntakeItem> = emptyList()

    fun loadGoalItems(fragment: GoalIntakeFragment) {
        this.fragment = fragment
        coroutineScope.launch {
            val goals = goalRetrieveInteractor.getGoalsAsync()

            val filteredList = goals.filter {
                it.enabled
            }

            if (filteredList.isNotEmpty()) {
                // The first goal starts out selected
                items = filteredList.mapIndexed { index, goal ->
                    GoalIntakeItem(goal, index == 0)
                }

                fragment.showGoals(items)
            } else {
                // With no enabled goals the screen is skipped rather than shown empty, and items
                // keeps its previous value.
                fragment.proceedToNext()
            }

        }
    }

    interface View
}
