/*
 * A click callback for the AI workout rating item. Index 0 animates the holder to its feedback
 * state with false, and any other index does so with true.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.adapter

import android.view.View

class WorkoutDetailRateAiClickHandler(
    private val holder: WorkoutDetailRateAiWorkoutItemDelegateAdapter.ViewHolder,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (index) {
            0 -> {
                this.holder.animateToFeedbackState(false)
            }
            else -> {
                this.holder.animateToFeedbackState(true)
            }
        }
    }
}
