/*
 * Animator listener for the view holder's menu icon: at start it shrinks the icon to 30% scale,
 * and at the end it refreshes the done checkmark.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TrainingDetailsActivityItemViewHolderAnimateSparklesClosure(val viewHolder: TrainingDetailsActivityItemViewHolder) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        viewHolder.binding.menuIcon.scaleX = 0.3f
        viewHolder.binding.menuIcon.scaleY = 0.3f
    }

    override fun onAnimationEnd(animation: Animator) {
        viewHolder.updateDoneCheckmark()
    }
}
