/*
 * Animator listener that refreshes the view holder's done checkmark when the undone animation
 * ends, and does nothing at its start.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TrainingDetailsActivityItemViewHolderStartUndoneAnimationClosure(val viewHolder: TrainingDetailsActivityItemViewHolder) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        viewHolder.updateDoneCheckmark()
    }
}
