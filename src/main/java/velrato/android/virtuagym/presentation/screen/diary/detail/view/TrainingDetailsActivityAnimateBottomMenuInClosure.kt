/*
 * Once an animation ends, this listener sets the activity's bottom menu translationY back to 0, so
 * the menu rests at its laid-out position.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TrainingDetailsActivityAnimateBottomMenuInClosure(private val activity: TrainingDetailsActivity) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.binding.bottomMenu.translationY = 0.0f
    }
}
