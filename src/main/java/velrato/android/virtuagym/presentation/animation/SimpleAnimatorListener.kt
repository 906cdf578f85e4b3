/*
 * Empty AnimatorListener base: subclasses may override start and end, while repeat and cancel are
 * final and always do nothing.
 */
package velrato.android.virtuagym.presentation.animation

import android.animation.Animator

open class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    final override fun onAnimationRepeat(animation: Animator) {}

    final override fun onAnimationCancel(animation: Animator) {}
}
