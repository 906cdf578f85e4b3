/*
 * Applies each frame of a value animation to the FAB container. Type 0 moves the container's top
 * edge using an Int value, and any other type scales the FAB evenly on both axes using a Float.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.fab

import android.animation.ValueAnimator

class PrideRelFabAnimationListener(
    private val container: PrideRelFabContainer,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val top = animation.animatedValue as Int
                container.top = top
            }
            else -> {
                val scale = animation.animatedValue as Float
                container.fab.scaleX = scale
                container.fab.scaleY = scale
            }
        }
    }
}
