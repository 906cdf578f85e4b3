/*
 * Maps ViewPager2 adapter positions to calendar days around a fixed centre, so the pager can
 * scroll both ways from today.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import velrato.android.common.data.unit.Timestamp
import java.util.Calendar

open class DayAdapter(context: Context) : FragmentStateAdapter(context as FragmentActivity) {
    // Adapter position that shows today; lower positions are past days
    private val TODAY_OFFSET = 10000
    /**
     * Captured once at construction, so the mapping stays anchored to that day even after midnight
     * passes.
     */
    private val today = Timestamp.now()

    fun getDayForPosition(position: Int): Timestamp {
        val dayOffset = position - TODAY_OFFSET
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = today.timeInMillis
        // For example, position 10003 gives an offset of 3, so the result is three days after
        // today.
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset)
        return Timestamp.fromCalendar(calendar)
    }

    fun getPositionForDay(day: Timestamp): Int {
        return today.daysFrom(day) + TODAY_OFFSET
    }

    final override fun getItemCount(): Int {
        // Positions 0 to 19999: about 10000 days before today and 9999 after it.
        return 20000
    }

    override fun createFragment(position: Int): Fragment {
        return Fragment()
    }
}
