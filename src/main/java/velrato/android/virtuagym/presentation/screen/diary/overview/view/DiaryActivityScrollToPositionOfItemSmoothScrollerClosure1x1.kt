package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/*
 * Smooth scroller with a fixed vertical scroll speed that snaps to the start
 */
class DiaryActivityScrollToPositionOfItemSmoothScrollerClosure1x1(context: Context) : LinearSmoothScroller(context) {
    /**
     * The target item is aligned to the top of the list.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    /**
     * This returns milliseconds per pixel. At 160 dpi, for example, one pixel takes 0.25 ms, so
     * one inch always takes 40 ms whatever the density.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // 40 (ms per inch) = Vertical scroll speed
        return 40f / displayMetrics.densityDpi
    }
}
