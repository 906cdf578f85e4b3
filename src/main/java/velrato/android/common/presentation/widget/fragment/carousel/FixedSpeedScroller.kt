package velrato.android.common.presentation.widget.fragment.carousel

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * This custom ViewPager scroller allows specifying the scroll duration as opposed to the speed.
 */
class FixedSpeedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    /**
     * The value 0 applies until it is set; the carousel sets it to 300 ms.
     */
    var scrollDuration = 0

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Ignores the duration passed in, so every scroll lasts scrollDuration milliseconds
        // whatever its distance.
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
