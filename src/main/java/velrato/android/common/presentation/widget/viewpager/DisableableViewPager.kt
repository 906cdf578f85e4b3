/*
 * A ViewPager whose swiping can be switched off at runtime. While paging is disabled, both touch
 * hooks return false without calling the base class, so drags neither start nor continue a page
 * change.
 */
package velrato.android.common.presentation.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class DisableableViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The short-circuit skips the base intercept logic entirely when disabled, so child views
        // keep receiving the touches.
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}
