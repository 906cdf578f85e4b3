package velrato.android.virtuagym.presentation.screen.club.finder.view.footer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A footer of the club finder that slides in from the bottom of its parent and out again, by its
 * top. [slideUpAnimator] brings it fully into view, [slideDownAnimator] moves it just below the
 * parent's bottom edge.
 */
class PrideRelFooterContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val parentHeight: Int
        get() = (parent as? View)?.height ?: 0

    val slideUpAnimator: Animator
        get() = topAnimator(parentHeight - measuredHeight)

    val slideDownAnimator: Animator
        get() = topAnimator(parentHeight)

    private fun topAnimator(to: Int): Animator {
        val animator = ValueAnimator.ofInt(top, to)
        animator.addUpdateListener { top = it.animatedValue as Int }
        return animator
    }
}
