/*
 * Animator listener whose onAnimationEnd throws NullPointerException whatever the animation, so
 * attaching it makes every animation end raise that exception.
 */
package velrato.android.common.presentation.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MenuBackAndSliderAnimatorToggleActionBarIconClosure2 : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (MenuBackAndSliderAnimator.ActionDrawableState.BURGER == null) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
