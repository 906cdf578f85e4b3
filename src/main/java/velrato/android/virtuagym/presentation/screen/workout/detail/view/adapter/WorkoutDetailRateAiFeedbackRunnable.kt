/*
 * Runs one of two UI steps on a rating view holder, chosen by index. Index 0 shows the neutral
 * icon. Any other index installs a layout transition with a holder-bound listener on the rating
 * container, then switches the label to the rated title and adds top padding.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.adapter

import android.animation.LayoutTransition
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.pro.huxsport.R

class WorkoutDetailRateAiFeedbackRunnable(
    private val holder: WorkoutDetailRateAiWorkoutItemDelegateAdapter.ViewHolder,
    private val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                val view = holder.binding.neutralIcon
                UIExtensionsUtils.setVisible(view)
            }
            else -> {
                val transition = LayoutTransition()
                transition.addTransitionListener(
                    WorkoutDetailRateAiWorkoutItemDelegateAdapterViewHolderAnimateToFeedbackStateLayoutTransitionClosure2x1x1(
                        holder
                    )
                )
                holder.binding.ratingContainer.layoutTransition = transition
                // 4 = LayoutTransition.CHANGING
                holder.binding.ratingContainer.layoutTransition.enableTransitionType(4)
                val text = holder.itemView.resources.getText(R.string.ai_workout_rate_title_rated)
                val label = holder.binding.label
                label.setText(text)
                // Only the top padding is set, and all other sides become zero.
                label.setPadding(0, holder.itemView.resources.getDimensionPixelSize(R.dimen.keyline1_plus_8dp), 0, 0)
            }
        }
    }

}
