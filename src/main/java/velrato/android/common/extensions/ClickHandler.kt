/*
 * Runs a click in one of two ways, picked by the constructor that built the handler. In mode 0 it
 * passes the click to a lambda only if no other click on the source view was accepted within
 * delayMillis, and it keeps the time of the last accepted click in that view's tag. In mode 1 it
 * hands the stored binding and day to the widget's toggleDay.
 */
package velrato.android.common.extensions

import android.view.View

import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget
import velrato.android.features.common.databinding.ViewDayWeekCircleBinding
import velrato.android.virtuagym.pro.huxsport.R

class ClickHandler : View.OnClickListener {

    @JvmField val mode: Int
    @JvmField val source: View
    @JvmField val delayMillis: Int
    /**
     * Holds the (View) -> Unit lambda in mode 0 and the day-circle binding in mode 1, and onClick
     * casts it back according to mode.
     */
    @JvmField val target: Any

    constructor(delayMillis: Int, source: View, onClick: (View) -> Unit) {
        this.mode = 0
        this.source = source
        this.delayMillis = delayMillis
        this.target = onClick
    }

    constructor(source: DaySelectorWidget, viewDayWeekCircleBinding: ViewDayWeekCircleBinding, delayMillis: Int) {
        this.mode = 1
        this.source = source
        this.target = viewDayWeekCircleBinding
        this.delayMillis = delayMillis
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // The timestamp lives on the source view, so all handlers built on the same source
                // view share one guard.
                val lastTime = source.getTag(R.id.tag_click_guard) as Long?
                if (lastTime == null || (currentTimeMillis - lastTime) > delayMillis) {
                    // The tag is written only when a click gets through, so ignored taps don't
                    // extend the wait. With delayMillis 500 and an accepted click at 1000, a tap
                    // at 1400 is dropped (400 is not > 500) and a tap at 1600 runs. A tap at
                    // exactly 1500 is also dropped, because the check is strict.
                    source.setTag(R.id.tag_click_guard, currentTimeMillis)
                    (target as (View) -> Unit).invoke(view!!)
                }
            }
            else -> {
                // Mode 1 keeps the day (a Calendar day constant) in delayMillis.
                (source as DaySelectorWidget).toggleDay(target as ViewDayWeekCircleBinding, delayMillis)
            }
        }
    }

}
