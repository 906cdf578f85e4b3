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
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetContentInitViewPager
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ActivityCalendarPageFragment : Fragment(), ActivityCalendarPagePresenter.View {

    /**
     * Null until bottomSheetContent is assigned; lazy caches the first read, so assigning it later
     * has no effect.
     */
    val setup: MonthCalendarSetup? by lazy { bottomSheetContent?.setup }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentActivityCalendarMonthBinding.inflate(layoutInflater)
    }

    @Inject lateinit var presenter: ActivityCalendarPagePresenter
    @Inject lateinit var dateFormatter: DateFormatter

    var bottomSheetContent: MonthCalendarBottomSheetContentInitViewPager? = null

    /**
     * Throws if the fragment has no arguments; falls back to now when the key is absent.
     */
    fun getSelectedDate(): Timestamp =
        Timestamp.fromMillis(arguments!!.getLong(EXTRA_SELECTED_DATE, System.currentTimeMillis()))

    fun setSelectedDate(timestamp: Timestamp) {
        setup?.selectedDate = timestamp
        binding.grid.setNewSelectedDate(timestamp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectorActivityUI.fragmentComponent(this).injectActivityCalendarPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.subscriptions.clear()
        }

    override fun onPause() {
        super.onPause()
        // Unstyles the selected cell so the selection is reapplied from setup in onResume.
        binding.grid.clearSelection()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        setup?.let {
            setSelectedDate(it.selectedDate)
        }
        presenter.getDayItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draw day labels row
        val firstDay = Timestamp.toCalendar(Timestamp.now()).firstDayOfWeek // e.g. MONDAY
        val cal = Calendar.getInstance()
        val daysRow = (this.view as ViewGroup).getChildAt(0) as ViewGroup

        // Fill every day label
        (0..6).forEachIndexed { index, _ ->
            cal[Calendar.DAY_OF_WEEK] = firstDay + index
            val dayName = dateFormatter.formatLocalized(Timestamp.fromSeconds(cal.timeInMillis / 1000), DateFormatter.DateFormat._THU, false)
            // Keeps at most two characters, so names shorter than two are used whole.
            val shortDayName = dayName.substring(0, Math.min(2, dayName.length))
            daysRow.getChildAt(index).apply {
                (this as TextView).text = shortDayName.substring(0, 1).uppercase(Locale.ROOT) + shortDayName.substring(1)
            }
        }

        // Fill the grid with the days of the selected month
        setup?.let {
            val month = getSelectedDate()
            val grid = binding.grid
            val firstDayOfCalendar = Timestamp.toCalendar(month)
            // Setting the day before the weekday makes the grid start on the week that contains
            // the 1st.
            firstDayOfCalendar.set(Calendar.DAY_OF_MONTH, 1)
            // Reading a field makes the calendar resolve the first of the month before the weekday is changed
            firstDayOfCalendar[Calendar.DAY_OF_WEEK]
            // Moves back to the locale's first weekday, e.g. a month starting on Wednesday with
            // Monday first begins two days earlier.
            firstDayOfCalendar.set(Calendar.DAY_OF_WEEK, Timestamp.toCalendar(Timestamp.now()).firstDayOfWeek)

            var dayCal = Timestamp.toCalendar(Timestamp.fromMillis(firstDayOfCalendar.timeInMillis))

            // Six weeks always cover any month, since a 31-day month starting on the last weekday
            // spans six rows.
            val daysShown = 42 // 7 days in row, 6 rows of weeks. = 42 days
            // A selection made on this grid before the view is recreated overrides the stored
            // setup date.
            grid.selectedDay?.let { selectedDay -> it.selectedDate = selectedDay }

            repeat(daysShown) { index ->
                val dayView = grid.getChildAt(index).apply {
                    // Weight 1 in both directions makes the cells share the grid space evenly.
                    layoutParams = GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    )
                }

                ActivityCalendarDayViewHolder(dayView).apply {
                    day = Timestamp.fromCalendar(dayCal)
                    this.month = month
                    monthSetup = it

                    val isCurrentMonth = day.isSameMonth(month)
                    if (isCurrentMonth) {
                        // Update day
                        binding.apply {
                            UIExtensionsUtils.setVisible(date)
                            date.text = day.dayOfMonth.toString()
                            root.isClickable = true

                            root.setOnClickListener {
                                // Select the clicked day
                                monthSetup.selectedDate = day
                                (root.parent as ActivityCalenderPageGridLayout).setNewSelectedDate(day)
                            }

                            // Check the day
                            when {
                                day.isSameDay(monthSetup.selectedDate) -> showSelected()
                                else -> updateStyle()
                            }
                        }
                    } else {
                        UIExtensionsUtils.setInvisible(binding.date)
                        UIExtensionsUtils.setInvisible(binding.circle)
                        // Padding days from neighbouring months cannot be tapped.
                        binding.root.isClickable = false
                    }

                    // Advanced after day was captured, so each holder keeps its own date.
                    dayCal.add(Calendar.DAY_OF_MONTH, 1)
                    // Keyed by midnight seconds so lookups ignore the time of day; the grid uses
                    // the same key.
                    grid.holders[day.withTime(0, 0, 0).toSeconds()] = this
                }

            }

        }

        presenter.attachView(this)
    }

    companion object {
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
    }

}
