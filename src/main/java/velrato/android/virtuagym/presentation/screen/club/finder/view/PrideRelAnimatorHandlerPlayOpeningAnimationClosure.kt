/*
 * Chains the fab's entrance onto another animation. When that animation ends, the fab scales up
 * with a bounce lasting 400 ms after a 200 ms delay, and the screen enters state 2 once the bounce
 * ends.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener

internal class PrideRelAnimatorHandlerPlayOpeningAnimationClosure(private val handler: PrideRelAnimatorHandler) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        val fabBounceAnimator = handler.fab!!.scaleUpAnimator
        fabBounceAnimator.interpolator = BounceInterpolator()
        fabBounceAnimator.duration = 400
        fabBounceAnimator.startDelay = 200
        fabBounceAnimator.addListener(handler.StateChangeListener(2))
        fabBounceAnimator.start()
    }
}
