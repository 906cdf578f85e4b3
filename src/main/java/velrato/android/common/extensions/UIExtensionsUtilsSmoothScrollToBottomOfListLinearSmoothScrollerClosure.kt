/*
 * A LinearSmoothScroller whose per-pixel time is the given milliseconds-per-inch divided by the
 * screen dpi; e.g. 100 at 400 dpi gives 0.25 ms.
 */
package velrato.android.common.extensions

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class UIExtensionsUtilsSmoothScrollToBottomOfListLinearSmoothScrollerClosure(context: Context, private val millisecondsPerInch: Float) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
            millisecondsPerInch / displayMetrics.densityDpi
}
