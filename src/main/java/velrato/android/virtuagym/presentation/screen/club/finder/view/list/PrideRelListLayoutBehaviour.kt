/*
 * Controls how the club finder's app bar and the CoordinatorLayout around it respond to touches
 * and nested scrolls. onNestedPreScroll records the last scroll direction and whether the whole
 * parent layout is being pulled down by moving its top. onTouchEvent reads those two fields to
 * fling the app bar or run shared animations, and it updates the shared state handler.
 * onInterceptTouchEvent claims finger lifts while the app bar sits between its fully expanded and
 * fully collapsed positions.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelStateHandler
import velrato.android.virtuagym.pro.huxsport.R

class PrideRelListLayoutBehaviour(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    var recyclerView: RecyclerView? = null
    /**
     * Set to 0 after an upward scroll (dy < 0) and to 1 after a downward one. A dy of 0 keeps the
     * previous value.
     */
    var scrollDirection: Int = 0
    /**
     * Set to 1 while pre-scroll is dragging the parent layout, and to 0 once the parent is back at
     * top 0.
     */
    var pullState: Int = 0

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_UP) {
            val isAtTop = parent.top == 0 && child.top == 0
            val isAtBottom = parent.top == 0 && child.top == -child.height

            // Intercepts the lift only between the two resting positions, for example with height
            // 200 and child.top -80.
            !isAtTop && !isAtBottom
        } else {
            super.onInterceptTouchEvent(parent, child, ev)
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // Acts on whichever touch event arrives, then always defers to the base behaviour.
        val animatorHandler = PrideRelAnimatorHandler.getInstance()

        if (pullState == 0) {
            val stateHandler = PrideRelStateHandler.getInstance()

            if (scrollDirection == 0) {
                // For a height of 200 this is -200 × 0.45 × 15 = -1350, far stronger than the 90
                // used for the other direction.
                val velocity = - child.height * 0.45f * 15
                onNestedFling(parent, child, parent, 0f, velocity.toFloat(), false)
                stateHandler.state = 2
            } else if (scrollDirection == 1) {
                val velocity = child.height * 0.45f

                onNestedFling(parent, child, parent, 0f, velocity, true)
                stateHandler.state = 1
            }
        } else if (pullState == 1) {
            if (scrollDirection == 0) {
                animatorHandler.animateToBottom()
            } else if (scrollDirection == 1) {
                val set = AnimatorSet()
                set.apply {
                    duration = 400L
                    play(animatorHandler.listLayout!!.toTopAnimator)
                    addListener(PrideRelAnimatorHandler.StateChangeListener(2))
                }.start()
            }
        }

        return super.onTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (recyclerView == null) {
            // Looked up lazily by id on the first pre-scroll. If the id is missing it stays null,
            // and the stopScroll call below throws.
            recyclerView = coordinatorLayout.findViewById(R.id.club_finder_list)
        }

        if (dy < 0 ) {
            scrollDirection = 0
        } else if (dy > 0) {
            scrollDirection = 1
        }

        val canScrollUp = child.top == 0 && coordinatorLayout.top == 0
        val canScrollDown = coordinatorLayout.top > 0

        // && binds tighter than ||, so this reads (dy < 0 && canScrollUp) || canScrollDown.
        if ((dy < 0 && canScrollUp || canScrollDown)) {
            pullState = 1

            // Moves the parent by -dy, clamped at 0. From top 30, a dy of 50 gives 0 and a dy of
            // -10 gives 40.
            if (coordinatorLayout.top - dy >= 0) {
                coordinatorLayout.top = coordinatorLayout.top - dy
            } else {
                coordinatorLayout.top = 0
            }

            // Stops the list from scrolling its content while the whole layout is being dragged.
            recyclerView!!.stopScroll()
        } else if (coordinatorLayout.top == 0) {
            pullState = 0
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        }
    }

    companion object
}
