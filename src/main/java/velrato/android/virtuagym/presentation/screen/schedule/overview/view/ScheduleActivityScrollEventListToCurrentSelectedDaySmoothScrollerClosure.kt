/*
 * A LinearSmoothScroller that aligns the target item with the top of the list and caps each
 * computed scroll time at 500 milliseconds.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ScheduleActivityScrollEventListToCurrentSelectedDaySmoothScrollerClosure(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    override fun calculateTimeForScrolling(dx: Int): Int {
        var calculated = super.calculateTimeForScrolling(dx)
        if (calculated > 500) {
            calculated = 500
        }
        return calculated
    }
}
