/*
 * ViewPager whose swipe paging can be switched off and whose height wraps to its tallest page. One
 * flag gates both touch methods. Measuring runs the normal ViewPager pass first, then re-measures
 * the pages to choose a height.
 */
package velrato.android.common.presentation.widget.tab

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class TabPager protected constructor(context: Context) : ViewPager(context) {

    /*
     * Makes the pager ignore touch events while paging is disabled.
     */
    var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // While paging is off, super is never called, so the pager neither intercepts child
        // touches nor starts a drag.
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A child's index is not its page's position, so every page held is measured and the
        // tallest one sets the pager's height.
        var tallestChild: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Decor views are not pages, so they never set the height.
            if ((child.layoutParams as LayoutParams).isDecor) continue
            child.measure(widthMeasureSpec, heightMeasureSpec)
            if (child.measuredHeight > (tallestChild?.measuredHeight ?: -1)) tallestChild = child
        }

        val width = measuredWidth

        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // With EXACTLY the given size stands; AT_MOST 500 with a tallest page of 620 gives 500,
        // UNSPECIFIED gives 620, and no pages gives 0.
        if (heightMode != MeasureSpec.EXACTLY) {
            var tallestChildHeight = tallestChild?.measuredHeight ?: 0
            if (heightMode == MeasureSpec.AT_MOST) {
                tallestChildHeight = Math.min(tallestChildHeight, height)
            }
            height = tallestChildHeight
        }

        setMeasuredDimension(width, height)
    }
}
