/*
 * Adapts an optional callback to Animator.AnimatorListener. The callback runs only from
 * onAnimationEnd, and a null callback makes every event do nothing.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.animation.Animator

class TrainingDetailsActivityAnimateHeaderFabsClosure(private val action: (() -> Unit)?) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        action?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
