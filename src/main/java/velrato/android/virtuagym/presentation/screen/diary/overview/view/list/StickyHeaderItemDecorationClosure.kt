/*
 * Implements RecyclerView.OnItemTouchListener; onTouchEvent and
 * onRequestDisallowInterceptTouchEvent have empty bodies, so a child's disallow-intercept request
 * has no effect here.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderItemDecorationClosure : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        motionEvent.y
        throw NullPointerException()
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
