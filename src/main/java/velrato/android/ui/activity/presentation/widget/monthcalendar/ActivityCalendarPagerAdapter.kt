/*
 * Supplies 2000 month pages to a ViewPager2; page pageOffset is the current month, lower positions
 * are earlier months and higher ones later months. Each fragment receives its month's timestamp
 * and the shared setup in its arguments. It also gets the adapter's listener, but only if one was
 * set when the fragment was created.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment

import java.util.Calendar

class ActivityCalendarPagerAdapter(
    fragmentActivity: FragmentActivity,
    val setup: MonthCalendarSetup,
) : FragmentStateAdapter(fragmentActivity) {
    var listener: Listener? = null
    val pageOffset = 1000

    override fun getItemCount(): Int {
        return 2 * pageOffset
    }

    override fun createFragment(position: Int): Fragment {
        // Example: position 998 gives an offset of -2, so that page shows the month two months
        // before the current one.
        val offset = position - pageOffset
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, offset)
        val currentMonth = Timestamp.Factory.fromMillis(cal.timeInMillis)

        val fragment = ActivityCalendarPageFragment()
        fragment.arguments = Bundle().apply {
            putLong("extra_selected_date", currentMonth.timeInMillis)
            putSerializable("extra_setup", setup)
        }
        // The listener is copied only at creation time, so a listener set later reaches only pages
        // created after that.
        listener?.let { fragment.listener = it }
        return fragment
    }

    companion object

    /** Told about a tapped day of any month page. */
    interface Listener {
        fun onDayClicked(date: Timestamp)
    }
}
