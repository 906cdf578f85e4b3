/*
 * Once an animation ends, this listener hides the activity's bottom menu and then clears its
 * vertical offset.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import velrato.android.common.extensions.gone

class TrainingDetailsActivityAnimateBottomMenuOutClosure(private val activity: TrainingDetailsActivity) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.binding.bottomMenu.gone()
        // The translationY is reset after hiding, so the menu is not shifted when it is made
        // visible again.
        activity.binding.bottomMenu.translationY = 0.0f
    }
}
