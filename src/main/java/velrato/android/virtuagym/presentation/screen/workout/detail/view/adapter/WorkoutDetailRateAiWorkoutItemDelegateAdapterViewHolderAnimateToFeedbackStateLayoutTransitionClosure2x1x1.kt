/*
 * Listens to the layout transition installed by animateToFeedbackState and removes it from
 * ratingContainer once it ends, so later layout changes in that container are not animated.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.adapter

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

class WorkoutDetailRateAiWorkoutItemDelegateAdapterViewHolderAnimateToFeedbackStateLayoutTransitionClosure2x1x1(
    val holder: WorkoutDetailRateAiWorkoutItemDelegateAdapter.ViewHolder,
) : LayoutTransition.TransitionListener {

    override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
        // no-op
    }

    /**
     * Called for each animated child change. The first call detaches the transition; later calls
     * set null again.
     */
    override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
        holder.binding.ratingContainer.setLayoutTransition(null)
    }
}
