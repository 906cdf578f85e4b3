/*
 * Serializable arguments for building the editor: a local ID, a start day in milliseconds, and an
 * optional difficulty and goal. hasPrefilledValues is true when either of those two is set.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import java.io.Serializable

data class JalsaRelConstructionParameters(
    val elraLorLocalId: Long,
    val startDayMillis: Long,
    val prefilledDifficulty: Difficulty?,
    val prefilledGoal: Goal?
) : Serializable {

    val hasPrefilledValues = prefilledDifficulty != null || prefilledGoal != null
}
