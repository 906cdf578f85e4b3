/*
 * Shows a horizontally paged strip of weeks and keeps one selected day across page changes. Each
 * page is a WeekPagerFragment that the inner adapter builds on demand. Pages are indexed around a
 * fixed middle page for the current week, so a week's page is that middle index plus its week
 * offset. When the user swipes, the page callback moves the selection to the same weekday in the
 * new week and reports the week change, while taps on a day are forwarded from each fragment to
 * onDateChangeListener. The view must be hosted in a FragmentActivity context.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.extensions.findPagerFragment
import velrato.virtuagym.client.android.databinding.WidgetWeekPagerBinding
import java.util.Calendar

class WeekPager : LinearLayout {

    /**
     * Day currently marked as selected; new fragments take their initial selection from it, and
     * page swipes replace it with the same weekday of the new week.
     */
    var currentSelectedDay: Timestamp = Timestamp.Factory.now()
    private val weekAdapter: Adapter = Adapter()
    var onDateChangeListener: DateChangedListener? = null
    /**
     * Becomes true on the first updateDayIndicators call and is passed to every fragment created
     * after that.
     */
    private var usesIndicators: Boolean = false

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {}

    /**
     * Inflates the layout and attaches it to this view on first access, which happens in the init
     * block.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = WidgetWeekPagerBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(view.root)
        view
    }

    init {
        currentSelectedDay = Timestamp.Factory.now()

        // Example: for today getWeekOffset returns 0, so the pager opens on page 20000, the middle
        // of the adapter's 40000 pages.
        val currentWeekPosition = weekAdapter.pageOffset + getWeekOffset(
            compareTimestamp = currentSelectedDay
        )
        binding.weekPager.adapter = weekAdapter
        // Keeps one page on each side of the visible one built.
        binding.weekPager.offscreenPageLimit = 1
        // Jumps straight to the current week without a scroll animation.
        binding.weekPager.setCurrentItem(currentWeekPosition, false)

        binding.weekPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val currentPage = findWeekFragment(
                    pager = this@WeekPager,
                    page = position
                )
                if (currentPage != null) {
                    // Picks the day in the newly shown week with the same weekday as the old
                    // selection, so a selected Wednesday stays Wednesday after a swipe; if no
                    // fragment is found under the page's tag, the selection is left unchanged.
                    val newPosition = currentPage.binding.daysContainer.children.firstOrNull {
                        val dayView = it as WeekPagerDayView
                        dayView.dayTimestamp.dayOfWeek == currentSelectedDay.dayOfWeek
                    }?.let { it as WeekPagerDayView }?.dayTimestamp

                    if (newPosition != null) {
                        currentSelectedDay = newPosition
                        currentPage.selectDay(timestamp = newPosition)
                    }
                }

                // Reported even when no fragment was found; the offset is measured from the end of
                // the selected day's week.
                onDateChangeListener?.onWeekChanged(
                    weekOffset = getWeekOffset(
                        compareTimestamp = currentSelectedDay.endOfWeek()
                    )
                )
            }
        })
    }

    /**
     * Scrolls with animation to the date's week only when the visible week's timestamps contain no
     * day matching it, then marks the date in the visible page; the !! requires the visible
     * fragment to have its timestamps set.
     */
    fun selectDate(date: Timestamp) {
        currentSelectedDay = date

        val currentFragment = getSelectedWeekFragment()

        if (currentFragment != null) {
            val selectedItem = currentFragment.timestamps!!.firstOrNull {
                Timestamp.Factory.fromMillis(it).isSameDay(date)
            }

            val newPosition = weekAdapter.pageOffset + getWeekOffset(date)
            if (selectedItem == null) {
                currentSelectedDay = date
                binding.weekPager.setCurrentItem(newPosition, true)
            }

            refreshSelectedFragment(date = date)
        }
    }

    /**
     * Stores the selection and marks it in the visible week page without scrolling.
     */
    fun refreshSelectedFragment(date: Timestamp) {
        currentSelectedDay = date

        val currentFragment = getSelectedWeekFragment()
        currentFragment?.selectDay(timestamp = date)
    }

    private fun getSelectedWeekFragment(): WeekPagerFragment? {
        return binding.weekPager.findPagerFragment(
            fragmentManager = (context as FragmentActivity).supportFragmentManager
        ) as WeekPagerFragment?
    }

    /**
     * Map keys must be each day's noon millis, since every day view looks itself up by
     * dayTimestamp.atNoon(); days without an entry get INVISIBLE, and only the visible page is
     * updated here.
     */
    fun updateDayIndicators(weekDayIndicatorStates: Map<Long, WeekPagerDayView.WeekDayIndicatorState>) {
        usesIndicators = true
        val fragment = getSelectedWeekFragment()
        fragment?.binding?.daysContainer?.children?.forEach {
            val dayView = it as WeekPagerDayView
            val state =
                weekDayIndicatorStates[dayView.dayTimestamp.atNoon().timeInMillis]
                    ?: WeekPagerDayView.WeekDayIndicatorState.INVISIBLE
            dayView.setIndicatorState(indicatorState = state)
        }
    }

    interface DateChangedListener {
        fun onDateChanged(timestamp: Timestamp)
        fun onWeekChanged(weekOffset: Int)
    }

    /**
     * Position pageOffset is the current week, lower positions are earlier weeks and higher ones
     * later weeks, giving pageOffset weeks in each direction.
     */
    inner class Adapter : FragmentStateAdapter(context as FragmentActivity) {

        val pageOffset = 20000

        override fun getItemCount(): Int {
            return pageOffset * 2
        }

        override fun createFragment(position: Int): Fragment {
            val actualPosition = position - pageOffset
            val weekStart = Timestamp.Factory.now().toCalendar().firstDayOfWeek
            val calendar = Calendar.getInstance()
            val timestamps = ArrayList<Long>()
            // Moves the calendar by actualPosition weeks from now; Calendar's lenient default
            // carries overflow into neighbouring months, so for example actualPosition 6 lands in
            // a later month.
            calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH) + actualPosition)
            for (i in 0..6) {
                // Collects seven days counted from the locale's first day of the week, each
                // keeping the current time of day from Calendar.getInstance().
                calendar.set(Calendar.DAY_OF_WEEK, weekStart + i)
                timestamps.add(calendar.timeInMillis)
            }

            val selectedDayMillis = currentSelectedDay.timeInMillis

            val frag = WeekPagerFragment.create(
                weekTimestamps = timestamps,
                selectedDayMillis = selectedDayMillis,
                usesIndicators = usesIndicators
            )

            // Reads onDateChangeListener at tap time, so a listener set after the page was created
            // still receives the tap.
            frag.adapter = object : WeekPagerFragment.Listener {
                override fun onDaySelected(timestamp: Timestamp) {
                    onDateChangeListener?.onDateChanged(timestamp = timestamp)
                }
            }
            return frag
        }
    }

    companion object {
        fun findWeekFragment(
            pager: WeekPager,
            page: Int
        ): WeekPagerFragment? {
            // FragmentStateAdapter tags its fragments with "f" followed by the item id
            return (pager.context as FragmentActivity).supportFragmentManager
                .findFragmentByTag("f$page") as WeekPagerFragment?
        }

        /**
         * Returns 0 for today; otherwise divides the day distance between the two weeks' starts by
         * 7 with integer truncation, e.g. starts 14 days apart give 2, with the sign set by
         * daysFrom.
         */
        fun getWeekOffset(
            compareTimestamp: Timestamp
        ) = if (compareTimestamp.isToday) {
            0
        } else {
            Timestamp.Factory.now().startOfWeek().daysFrom(compareTimestamp.startOfWeek()) / 7
        }
    }
}
