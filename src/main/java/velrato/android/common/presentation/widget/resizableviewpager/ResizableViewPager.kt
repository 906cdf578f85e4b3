/*
 * Sizes a ViewPager to one page's height. measureCurrentPage measures a child at the pager's exact
 * width with unbounded height and stores the result, and onMeasure then forces that height.
 */
package velrato.android.common.presentation.widget.resizableviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A view pager as tall as its current page: call [measureCurrentPage] when the page changes, then
 * requestLayout().
 */
class ResizableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var currentPageHeight = 0

    fun measureCurrentPage(position: Int) {
        // The page is looked up by child index; with no child there, the stored height is kept.
        val page = getChildAt(position) ?: return
        page.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        currentPageHeight = page.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero means nothing has been measured yet, so the parent's height spec is used unchanged.
        if (currentPageHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentPageHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
