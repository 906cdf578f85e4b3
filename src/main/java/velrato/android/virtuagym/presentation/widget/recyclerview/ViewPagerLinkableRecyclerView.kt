/*
 * Turns horizontal swipes that start inside this list into drags of a linked ViewPager2, while
 * vertical scrolling stays with the list. onInterceptTouchEvent records where the gesture starts
 * and claims the gesture once it looks horizontal. After that, onTouchEvent feeds each horizontal
 * move to the pager as a fake drag and ends the drag on up or cancel. The two methods share the
 * down point, the last x and the dragging flag. viewPager must be set before any qualifying move
 * arrives.
 */
package velrato.android.virtuagym.presentation.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class ViewPagerLinkableRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Must be assigned before the first claimed swipe, because lateinit throws if it is read
     * unset.
     */
    lateinit var viewPager: ViewPager2
    private var downY = 0f
    private var downX = 0f
    /**
     * Holds the x of the last event passed to the list or to the pager, so it measures how far the
     * list has moved on its own.
     */
    private var lastX = 0f
    /**
     * Stays true from the first claimed move until up or cancel, so later moves skip the distance
     * test.
     */
    private var isDragging = false

    private fun isHorizontalSwipe(event: MotionEvent): Boolean {
        val recyclerViewSwipeDistance = abs(downX - lastX)
        val viewPagerSwipeDistance = abs(downX - event.x)
        val verticalSwipeDistance = abs(downY - event.y)

        // The thresholds are pixels. For example, down at x=200 with lastX=220 and the current
        // x=270 gives 20<50 and 70>50; with a vertical change of 30<100 the swipe is claimed.
        return recyclerViewSwipeDistance < 50 && viewPagerSwipeDistance > 50 && verticalSwipeDistance < 100
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = e.y
                downX = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Returning true takes the stream from the list, so further moves arrive at
                // onTouchEvent.
                if (isDragging || isHorizontalSwipe(e)) {
                    isDragging = true
                    return true
                }
            }
        }

        // On down this sets lastX to the down x, so the list's own drift starts at zero.
        lastX = e.x
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isDragging || isHorizontalSwipe(e)) {
                    isDragging = true
                    // The delta since the previous event moves the pager by the same step, so the
                    // pager tracks the finger.
                    val dx = e.x - lastX
                    viewPager.beginFakeDrag()
                    viewPager.fakeDragBy(dx)
                    lastX = e.x
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The positions are reset for every gesture end, including ones the pager never
                // saw.
                downX = 0f
                downY = 0f
                lastX = 0f
                if (isDragging) {
                    isDragging = false
                    viewPager.endFakeDrag()
                    return true
                }
            }
        }

        return super.onTouchEvent(e)
    }

    companion object
}
