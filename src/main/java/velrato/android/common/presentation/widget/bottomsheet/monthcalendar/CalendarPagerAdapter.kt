package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarPageFragment
import java.util.Calendar

/**
 * Each page is a month relative to today, so the same position yields a different month if the
 * adapter outlives a month change.
 */
class CalendarPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val setup: MonthCalendarSetup
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The month calendar that the pages report their picked days to. */
    interface Listener {
        val content: MonthCalendarBottomSheetContent
        val monthCalendarSetup: MonthCalendarSetup?
        fun setFromDate(date: Timestamp)
        fun setUntilDate(date: Timestamp)
    }

    /**
     * The virtual position in the adapter we want to correspond to the current month.
     *
     * Let's say the base position is 5, and the current month is July:
     * - when the position is 7 (this +2), the current position as seen by the user is September,
     * - when the position is 8 (this +3), current position as seen by the user is October,
     * - so on.
     *
     * This enables us to effectively have an infinite scroll in both directions.
     */
    val basePosition = 1000
    var pageListener: Listener? = null
    var fromDateSelection = true

    /**
     * Gives 2000 pages, the base position in the middle, allowing 1000 months back and 999 forward
     * from the current month.
     */
    override fun getItemCount() =
        2 * basePosition

    override fun createFragment(position: Int): Fragment {
        // For example position 997 gives -3, three months before the current month; the day and
        // time are those of now.
        val monthsFromBase = position - basePosition
        val correspondingDate: Timestamp = Timestamp.fromCalendar(Calendar.getInstance().apply {
            add(Calendar.MONTH, monthsFromBase)
        })
        val fragment = CalendarPageFragment()
        val arguments = Bundle().apply {
            putLong(EXTRA_SELECTED_DATE, correspondingDate.timeInMillis)
            // The setup is put as Serializable, so each page receives its own copy and later
            // changes to it do not reach existing pages.
            putSerializable(EXTRA_SETUP, setup)
            // Read when a page is created, so changing it affects only pages created afterwards.
            putBoolean(EXTRA_IS_FROM_DATE_SELECTION, fromDateSelection)
        }
        fragment.arguments = arguments
        // The listener is not in the arguments; pages recreated by the fragment manager after a
        // restore do not get it from here.
        pageListener?.let { fragment.bottomSheetContent = it }

        return fragment
    }

    companion object {
        private const val EXTRA_SELECTED_DATE = "extra_selected_date"
        private const val EXTRA_SETUP = "extra_setup"
        private const val EXTRA_IS_FROM_DATE_SELECTION = "extra_is_from_date_selection"
    }
}
