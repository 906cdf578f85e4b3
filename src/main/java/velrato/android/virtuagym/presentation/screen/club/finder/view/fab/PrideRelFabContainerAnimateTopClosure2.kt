package velrato.android.virtuagym.presentation.screen.club.finder.view.fab

import android.animation.Animator
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener

/**
 * Once a move of the search button's container ends, keeps the top it reached, so a layout pass
 * does not put the button back; back at its original top nothing is kept.
 */
class PrideRelFabContainerAnimateTopClosure2(private val container: PrideRelFabContainer) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        container.animatedTop = if (container.top == container.originalTop) null else container.top
    }
}
