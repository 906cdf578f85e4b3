package velrato.android.virtuagym.presentation.screen.club.finder.view.fab

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.clans.fab.FloatingActionButton
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Holds the club finder's search button. Its animators move the container up and down by its top
 * (above a footer that slides in, and back), and scale the button in when the screen opens. The
 * top the layout first gives it is [originalTop]; a top reached by an animation is kept through
 * later layout passes until an animation brings it back.
 */
class PrideRelFabContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** -1 until the first layout. */
    var originalTop = -1

    /** The top an animation left the container at, or null at its original place. */
    var animatedTop: Int? = null

    val fab: FloatingActionButton
        get() = findViewById(R.id.fab)

    /** Moves the container from where it is back to its original top. */
    val toOriginal: Animator
        get() {
            val animator = ValueAnimator.ofInt(top, originalTop)
            animator.addUpdateListener(PrideRelFabAnimationListener(this, 0))
            animator.addListener(PrideRelFabContainerAnimateTopClosure2(this))
            return animator
        }

    /** Scales the button from nothing to its full size. */
    val scaleUpAnimator: Animator
        get() {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(PrideRelFabAnimationListener(this, 1))
            return animator
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (originalTop < 0) {
            originalTop = this.top
        }
        animatedTop?.let { offsetTopAndBottom(it - this.top) }
    }
}
