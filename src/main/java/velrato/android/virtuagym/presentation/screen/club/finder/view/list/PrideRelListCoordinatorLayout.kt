package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The club list's layout, moved over the map by its top: [toTopAnimator] brings it up to cover the
 * screen (top 0), [toBottomAnimator] moves it down below the screen's bottom edge so the map shows.
 */
class PrideRelListCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    val toTopAnimator: Animator
        get() = topAnimator(0)

    val toBottomAnimator: Animator
        get() = topAnimator((parent as? View)?.height ?: height)

    private fun topAnimator(to: Int): Animator {
        val animator = ValueAnimator.ofInt(top, to)
        animator.addUpdateListener { top = it.animatedValue as Int }
        return animator
    }
}
