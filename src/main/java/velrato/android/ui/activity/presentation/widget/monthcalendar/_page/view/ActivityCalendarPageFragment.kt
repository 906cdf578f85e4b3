/*
 * Shows one month page of the activity calendar pager. `onViewCreated` writes the localized
 * weekday header and fills a 42-cell grid that starts on the first weekday of the week containing
 * the 1st. Each cell gets a day holder, which is registered in the grid under its start-of-day
 * seconds. Tapping a day stores it in the setup, moves the grid selection and publishes it on the
 * page bus. `onResume` reapplies the setup's selection and reloads day items, and `onPause` clears
 * the selection and the presenter subscriptions.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.features.ui.activity.databinding.FragmentActivityCalendarMonthBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.monthcalendar.ActivityCalendarPagerAdapter
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ActivityCalendarPageFragment : Fragment(), ActivityCalendarPagePresenter.View {

    /**
     * The calendar setup the pager adapter put into the arguments; null without one.
     */
    val setup: MonthCalendarSetup? by lazy { arguments?.getSerializable(EXTRA_SETUP) as MonthCalendarSetup? }
    /**
     * The binding is inflated once per fragment instance, and every `onCreateView` call returns
     * the same root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentActivityCalendarMonthBinding.inflate(layoutInflater)
    }

    @Inject lateinit var presenter: ActivityCalendarPagePresenter
    @Inject lateinit var dateFormatter: DateFormatter

    /** Told about a tapped day; set by the pager adapter. */
    var listener: ActivityCalendarPagerAdapter.Listener? = null

    /** The grid of day cells. */
    internal val calendarGrid: ActivityCalenderPageGridLayout
        get() = binding.grid

    /**
     * Reading gives a date of the month this page shows (from the arguments; now when absent);
     * writing selects that day in the setup and in the grid.
     */
    var selectedDate: Timestamp
        get() = Timestamp.fromMillis(arguments!!.getLong(EXTRA_SELECTED_DATE, System.currentTimeMillis()))
        set(timestamp) {
            // The setter does not change the arguments, so the getter still returns the argument
            // date after a write.
            setup?.selectedDate = timestamp
            binding.grid.setNewSelectedDate(timestamp)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before `onViewCreated`, which uses the presenter and the holders'
        // injected fields.
        InjectorActivityUI.fragmentComponent(this).injectActivityCalendarPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are also cleared in `onPause`, and clearing them a second time here covers
        // the case where the fragment is destroyed.
        presenter.subscriptions.clear()
        }

    override fun onPause() {
        super.onPause()
        // Returns the selected cell to its normal style while the page is not visible.
        binding.grid.clearSelection()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        setup?.let {
            // Writing back the setup's own date marks that day again in the grid, using the
            // selection that other pages may have changed.
            selectedDate = it.selectedDate
        }
        // Runs on every resume because `onPause` cleared the presenter's subscriptions.
        presenter.getDayItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draw day labels row
        val firstDay = Timestamp.now().toCalendar().firstDayOfWeek // e.g. MONDAY
        val cal = Calendar.getInstance()
        // The weekday header row must be the first child of the fragment's root view.
        val daysRow = (this.view as ViewGroup).getChildAt(0) as ViewGroup

        // Fill every day label
        (0..6).forEachIndexed { index, _ ->
            cal[Calendar.DAY_OF_WEEK] = firstDay + index
            val dayName = DateFormatter.formatLocalized(Timestamp.fromSeconds(cal.timeInMillis / 1000), DateFormatter.DateFormat._THU, false)
            // Keeps at most two characters and uppercases the first one, so for example "mon"
            // becomes "Mo".
            val shortDayName = dayName.substring(0, Math.min(2, dayName.length))
            daysRow.getChildAt(index).apply {
                (this as TextView).text = shortDayName.substring(0, 1).uppercase(Locale.ROOT) + shortDayName.substring(1)
            }
        }

        // Fill the grid with the days of the selected month
        setup?.let {
            val month = selectedDate
            val grid = binding.grid
            val firstDayOfCalendar = month.toCalendar()
            // The date moves to the 1st of the displayed month first.
            firstDayOfCalendar.set(Calendar.DAY_OF_MONTH, 1)
            // Reading a field makes the calendar resolve the first of the month before the weekday is changed
            firstDayOfCalendar[Calendar.DAY_OF_WEEK]
            // Setting the weekday inside that week moves back to the week's start; for example, if
            // the 1st is a Wednesday and weeks start on Monday, the grid starts two days earlier.
            firstDayOfCalendar.set(Calendar.DAY_OF_WEEK, Timestamp.now().toCalendar().firstDayOfWeek)

            // `dayCal` is a separate calendar that steps forward one day for each cell.
            var dayCal = Timestamp.fromMillis(firstDayOfCalendar.timeInMillis).toCalendar()

            // A 31-day month whose 1st falls on the last weekday spans six rows, so 42 cells fit
            // every month.
            val daysShown = 42 // 7 days in row, 6 rows of weeks. = 42 days
            // When the grid already holds a selection, that selection overrides the setup's date
            // before the cells are styled.
            grid.selectedDay?.let { selectedDay -> it.selectedDate = selectedDay }

            repeat(daysShown) { index ->
                val dayView = grid.getChildAt(index).apply {
                    // A weight of 1 in both directions makes all cells share the width and height
                    // equally.
                    layoutParams = GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    )
                }

                // Each holder injects its own dependencies when it is created.
                ActivityCalendarDayViewHolder(dayView).apply dayHolder@{
                    day = Timestamp.fromCalendar(dayCal)
                    this.month = month
                    monthSetup = it

                    val isCurrentMonth = day.isSameMonth(month)
                    if (isCurrentMonth) {
                        // Update day
                        binding.apply {
                            UIExtensionsUtils.setVisible(date)
                            // The cell shows only the day-of-month number.
                            date.text = day.toCalendar().get(Calendar.DAY_OF_MONTH).toString()
                            // Days outside the min/max range end up unclickable anyway, because
                            // `updateStyle` runs after this line.
                            root.isClickable = true

                            val holder = this@dayHolder
                            root.setOnClickListener {
                                // Select the clicked day and tell the listeners of the page bus.
                                monthSetup.selectedDate = holder.day
                                (root.parent as ActivityCalenderPageGridLayout).setNewSelectedDate(holder.day)
                                // Pages and widgets that listen on the page bus receive the tapped
                                // day.
                                holder.bus.publish(ActivityCalendarPageBus.sharedFlow, holder.day)
                            }

                            // Check the day
                            when {
                                // The comparison is against the setup's date, which the line above
                                // may have replaced with the grid's selection.
                                day.isSameDay(monthSetup.selectedDate) -> showSelected()
                                else -> updateStyle()
                            }
                        }
                    } else {
                        // Cells from the neighbouring months stay blank, have no click listener
                        // and can never show the selected look.
                        UIExtensionsUtils.setInvisible(binding.date)
                        UIExtensionsUtils.setInvisible(binding.circle)
                        binding.root.isClickable = false
                    }

                    // The calendar advances after this cell's day has been taken from it.
                    dayCal.add(Calendar.DAY_OF_MONTH, 1)
                    // The key is start-of-day seconds, the same key `setNewSelectedDate` builds;
                    // neighbouring-month cells are registered too.
                    grid.holders[day.withTime(0, 0, 0).toSeconds()] = this
                }

            }

        }

        // The presenter is attached only after every cell has its holder.
        presenter.attachView(this)
    }

    companion object {
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
        const val EXTRA_SETUP = "extra_setup"
    }

}
