/*
 * Lays out a month's day cells on a 7-by-6 grid and paints the single-date or date-range selection
 * onto the holders in dayHolders. Callers fill dayHolders, switch range mode with
 * setIsDateRangeEnabled, then set the start and end through setNewSelectedDate and
 * setNewUntilSelectedDate. Each of those setters repaints the grid through updateHighlights. In
 * range mode the grid also asks its ancestors not to intercept touches, once after construction
 * and again at the start of every gesture.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.GridLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.getTranslucentGreen
import velrato.android.virtuagym.pro.huxsport.R

import java.util.Calendar

@StabilityInferred(parameters = 0)
class CalenderPageGridLayout(context: Context?, attrs: AttributeSet?) : GridLayout(context, attrs) {

    var selectedDate: Timestamp? = null
    var untilSelectedDate: Timestamp? = null
    var dateRangeEnabled: Boolean = false
    /**
     * Lookups use withTime(0, 0, 0).toSeconds() of a date, so entries must be stored under that
     * same midnight key; a date with no entry, such as one outside this page, is silently skipped.
     */
    val dayHolders = mutableMapOf<Long, CalendarDayViewHolder>()

    init {
        // Seven columns for the days of a week and six rows, enough for any month: a 31-day month
        // starting on the last weekday spans 1 + 7 + 7 + 7 + 7 + 2 days.
        columnCount = 7
        rowCount = 6
        // Runs after the constructor returns, so a dateRangeEnabled value set right after
        // construction is the one checked here.
        post {
            if (dateRangeEnabled) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ViewGroup clears the disallow-intercept flag when a new gesture starts, so it is
        // requested again on every ACTION_DOWN to keep a scrolling ancestor from taking over a
        // drag across day cells.
        if (dateRangeEnabled && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun updateHighlights() {
        // Reset visuals.
        dayHolders.values.forEach {
            it.updateTextStyle()
            val dayView = it.binding.root

            // Only clickable cells get their background reset; cells without a click listener keep
            // theirs and are also left unpainted by the range below.
            if (dayView.hasOnClickListeners()) {
                dayView.setBackgroundColor(ResourcesCompat.getColor(dayView.resources, R.color.transparent, null))
            }
        }

        // Set selection background.
        selectedDate?.let {
            dayHolders[it.withTime(0, 0, 0).toSeconds()]?.updateSelectionStyle()
        }

        // Highlight selection range.
        if (dateRangeEnabled) {
            // Only draw until date.
            untilSelectedDate?.let {
                dayHolders[it.withTime(0, 0, 0).toSeconds()]?.showHighlightedLayer()
            }

            // Draw middle days.
            if (selectedDate != null && untilSelectedDate != null && !selectedDate!!.isSameDay(untilSelectedDate!!)) {
                val startDate = selectedDate!!
                val endDate = untilSelectedDate!!
                val currentDate = startDate.toCalendar().apply {
                    timeInMillis = startDate.timeInMillis
                }
                val untilDate = endDate.toCalendar().apply {
                    timeInMillis = endDate.timeInMillis
                }
                // A start after the end paints no middle days. Example: start 10:00 on the 1st and
                // end 09:00 on the 3rd visits the 1st and 2nd, then stops because 10:00 on the 3rd
                // is not before 09:00.
                if (!currentDate.after(untilDate)) {
                    // Split up front because the loop reaches the end day only when the end's time
                    // of day is later than the start's.
                    dayHolders[endDate.withTime(0, 0, 0).toSeconds()]?.setSplitBackground()
                    while (currentDate.before(untilDate)) {
                        val currentDateAsTimeStamp = Timestamp.fromCalendar(currentDate)
                        dayHolders[currentDateAsTimeStamp.withTime(0, 0, 0).toSeconds()].let {
                            when {
                                currentDateAsTimeStamp.isSameDay(startDate) -> {
                                    // Only show date range half on the selected day's side. Others on both.
                                    if (it != null && it.binding.root.hasOnClickListeners()) {
                                        it.binding.root.apply {
                                            val drawables = arrayOf<Drawable>(
                                                ColorDrawable(Color.TRANSPARENT),
                                                ClipDrawable(
                                                    ColorDrawable(context.getTranslucentGreen()),
                                                    Gravity.RIGHT,
                                                    ClipDrawable.HORIZONTAL
                                                ).apply { level = 5000 }
                                            )
                                            // Left half transparent, right half green, so the band
                                            // starts at the middle of the start cell; the green
                                            // layer is clipped to half of whatever size the cell
                                            // gets.
                                            background = LayerDrawable(drawables)
                                        }
                                    }
                                }
                                currentDateAsTimeStamp.isSameDay(endDate) -> it?.setSplitBackground()
                                else -> {
                                    it?.let {
                                        if (it.binding.root.hasOnClickListeners()) {
                                            it.binding.root.setBackgroundColor(it.binding.root.context.getTranslucentGreen())
                                        }
                                    }
                                }
                            }
                        }

                        currentDate.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag; nothing is repainted until updateHighlights runs again.
     */
    fun setIsDateRangeEnabled(isDateRangeEnabled: Boolean) {
        dateRangeEnabled = isDateRangeEnabled
    }

    fun setNewSelectedDate(timestamp: Timestamp) {
        this.selectedDate = timestamp

        updateHighlights()
    }

    fun setNewUntilSelectedDate(timestamp: Timestamp) {
        this.untilSelectedDate = timestamp

        updateHighlights()
    }

    companion object
}
