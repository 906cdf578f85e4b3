/*
 * Base adapter for a calendar pager with a fixed count of 1000 pages, where each subclass chooses
 * the calendar unit a page spans through interval. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged rebuilds all page fragments.
 */
package velrato.android.common.presentation.widget.calendarviewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.Calendar
import kotlin.math.roundToInt

abstract class CalendarPagerAdapter protected constructor(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    abstract val interval: Interval

    override fun getItem(position: Int) : Fragment {
        // 1000 / 2f is 500.0, which rounds to 500, the middle page.
        val centerPosition = (1000 / 2f).roundToInt()
        val calendarField = this.interval.calendarField
        throw NullPointerException()
    }

    override fun getCount() : Int {
        return 1000;
    }

    /**
     * Make sure the fragments are refreshed on notifyDataSetChanged()
     */
    override fun getItemPosition(`object`: Any) : Int {
        return POSITION_NONE
    }

    /**
     * Each entry carries the java.util.Calendar field constant for its unit.
     */
    enum class Interval(val calendarField: Int) {
        DAY(Calendar.DAY_OF_YEAR), WEEK(Calendar.WEEK_OF_YEAR), MONTH(Calendar.MONTH), YEAR(Calendar.YEAR)
    }

    companion object
}
