/*
 * A LinearSmoothScroller built without a Context; it has a protected constructor and overrides the
 * time spent per scrolled pixel.
 */
package velrato.android.common.extensions

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class UIExtensionsUtilsSmoothScrollToTopOfListLinearSmoothScrollerClosure protected constructor() : LinearSmoothScroller(null) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
            0f / displayMetrics.densityDpi
}
