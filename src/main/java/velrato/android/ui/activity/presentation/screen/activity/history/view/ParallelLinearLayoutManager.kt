/*
 * Linear layout manager whose smooth scrolls snap the target item to the start edge at a fixed
 * physical speed. Each scroll starts after a 100 ms delay posted on the RecyclerView.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ParallelLinearLayoutManager : LinearLayoutManager {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    constructor (context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor (context: Context) : super(context)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = object : LinearSmoothScroller (recyclerView.context) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            // Milliseconds per pixel, so one inch always takes 75 ms. At 480 dpi, 75/480 ≈ 0.156
            // ms per pixel, and 1000 px takes about 156 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = (75f / displayMetrics.densityDpi)
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // With no attached child there is no reference position, so no direction can be
                // given.
                if (childCount == 0) return null
                val firstChildPosition = this@ParallelLinearLayoutManager.getPosition(getChildAt(DEFAULT_POSITION)!!)
                // Scroll backward when the target lies before the first attached child, with the
                // direction flipped for a reversed layout. For example, first child 10 and target
                // 3, not reversed, gives -1.
                val direction = if (targetPosition < firstChildPosition != reverseLayout) -1 else 1
                return if (orientation == HORIZONTAL) PointF(direction.toFloat(), 0F) else PointF(0F, direction.toFloat())
            }
        }
        scroller.targetPosition = position
        // Start the scroll after a short delay
        recyclerView.postDelayed({ startSmoothScroll(scroller) }, 100)
    }

}
