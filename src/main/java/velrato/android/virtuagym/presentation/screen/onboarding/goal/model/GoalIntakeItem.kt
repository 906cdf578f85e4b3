/*
 * Pairs a goal with a changeable selected flag, one per row in the goal list.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.model.goal.Goal

@StabilityInferred(parameters = 0)
class GoalIntakeItem(
    val goal: Goal,
    var selected: Boolean
)
