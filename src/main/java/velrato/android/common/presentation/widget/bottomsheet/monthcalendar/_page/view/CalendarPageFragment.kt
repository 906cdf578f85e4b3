/*
 * Shows one month of the calendar bottom sheet as a grid of day cells. onViewCreated fills the
 * weekday header and builds a CalendarDayViewHolder for each grid child, starting at the first day
 * of the week that holds the first of the month. It stores each holder in the grid's dayHolders
 * map and then subscribes the presenter to day clicks. The setup comes from bottomSheetContent the
 * first time it is read. Selection changes go both to the setup and to the grid. onPause clears
 * the grid's selection and restyles every cell, and onResume restores the selection from the
 * setup.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.CalendarPagerAdapter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter.CalendarPagePresenter
import velrato.android.features.common.databinding.FragmentCalendarMonthBinding
import velrato.android.features.common.databinding.WidgetCalendarDayBinding
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

class CalendarPageFragment : Fragment(), CalendarPagePresenter.View {

    var bottomSheetContent: CalendarPagerAdapter.Listener? = null
    /**
     * Copied from the setup at the end of onViewCreated. onResume and the presenter subscription
     * read it afterwards.
     */
    var isDateRangeEnabled: Boolean = false

    /**
     * Inflated on first access without synchronisation, so the first read must happen on one
     * thread. onCreateView returns this same root.
     */
    val binding: FragmentCalendarMonthBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCalendarMonthBinding.inflate(layoutInflater)
    }

    /**
     * Comes from the fragment arguments and defaults to true. onResume copies it into every
     * holder's isSelectable.
     */
    var isFromDateSelection: Boolean = true

    /**
     * lazy caches the first result, including null. bottomSheetContent must therefore be set
     * before setup is first read, or the page keeps no setup.
     */
    val setup: MonthCalendarSetup? by lazy {
        bottomSheetContent?.monthCalendarSetup
    }

    @Inject
    lateinit var presenter: CalendarPagePresenter

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Writes the date to both the shared setup and the grid, so the two stay in step.
     */
    fun setSelectedDate(date: Timestamp) {
        setup?.selectedDate = date
        binding.calendarPageGrid.setNewSelectedDate(date)
    }

    fun setUntilSelectedDate(date: Timestamp) {
        setup?.untilDate = date
        binding.calendarPageGrid.setNewUntilSelectedDate(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter or dateFormatter is used in onViewCreated or
        // onResume.
        CommonInjector.getFragmentComponent(this).injectCalendarPageFragment(this)

        isFromDateSelection = arguments?.getBoolean(
            "extra_is_from_date_selection",
            true
        ) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * When the page leaves the screen, its selection is dropped so it does not linger while
     * another page is shown.
     */
    override fun onPause() {
        super.onPause()
        with(binding.calendarPageGrid) {
            // deselect selected day
            selectedDate = null

            if (dateRangeEnabled) {
                // reset current selection
                untilSelectedDate = null
                // Only cells with click listeners, which are the days of this month, lose the
                // split background that setSplitBackground may have set.
                dayHolders.forEach { (_, dayHolder) ->
                    dayHolder.binding.root.apply {
                        if (hasOnClickListeners()) {
                            setBackgroundColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.transparent,
                                    null
                                )
                            )
                        }
                    }
                }
            }

            // updateTextStyle hides every circle, which removes all selection and highlight
            // markers.
            dayHolders.forEach { (_, dayHolder) ->
                dayHolder.updateTextStyle()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isDateRangeEnabled) {
            // Only range mode needs selection mode change events.
            presenter.subscribeToOnSelectionModeChanged()
        }

        setup?.also { setup ->
            setSelectedDate(setup.selectedDate)

            if (isDateRangeEnabled) {
                val untilSelectedDate = setup.untilDate
                if (untilSelectedDate != null) {
                    // In range mode, the until date is restored only when the setup holds one.
                    setUntilSelectedDate(untilSelectedDate)
                }
            }

            with(binding.calendarPageGrid) {
                // whether the days select the from date
                dayHolders.forEach { (_, dayHolder) ->
                    dayHolder.isSelectable = isFromDateSelection
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val today = Timestamp.Factory.now()

        val firstDayOfWeek = today.toCalendar().firstDayOfWeek

        val calendar = Calendar.getInstance()

        // weekday header row
        val weekdayRow =
            (getView() as ViewGroup).getChildAt(0) as ViewGroup

        // Fills the header one day at a time from the locale's first weekday. For a Sunday start
        // (1), this sets 1 through 7.
        for (i in 0 ..< 7) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i)
            // Divided by 1000 because fromSeconds expects seconds while timeInMillis gives
            // milliseconds.
            val calendarInMillis = calendar.timeInMillis

            // set the short day name in each text view
            val day = dateFormatter.formatLocalized(
                Timestamp.Factory.fromSeconds(calendarInMillis / 1000),
                DateFormatter.DateFormat._THU,
                false
            )

            // keep the first two letters, the first one in upper case
            val shortDayTextDefault = day.substring(0, min(2, day.length))
            val formattedShortDayText = shortDayTextDefault.substring(0, 1)
                .uppercase(Locale.ROOT) + shortDayTextDefault.substring(1)
            (weekdayRow.getChildAt(i) as TextView).text =
                formattedShortDayText
        }

        // Without a setup, no day cells are built, but the presenter still subscribes below.
        setup?.also { setup ->
            val grid = binding.calendarPageGrid

            // The page's month comes from this argument. It falls back to the current time when
            // the argument is absent.
            val selectedDate = Timestamp.Factory.fromMillis(
                requireArguments().getLong(
                    "extra_selected_date",
                    System.currentTimeMillis()
                )
            )

            val startCalendar = selectedDate.toCalendar()
            // Moves to the first of the month and then back to the start of its week. For a month
            // starting on a Wednesday with a Monday week start, the first cell is the Monday two
            // days earlier, which belongs to the previous month.
            startCalendar[Calendar.DATE] = 1
            var firstWeekday =
                startCalendar[Calendar.DAY_OF_WEEK]

            firstWeekday = Timestamp.Factory.now().toCalendar().firstDayOfWeek
            startCalendar[Calendar.DAY_OF_WEEK] = firstWeekday

            // first calendar day
            val calendar = Timestamp.Factory.fromMillis(startCalendar.timeInMillis)
                .toCalendar()

            // The grid's own selection, when present, replaces the setup's selected date.
            grid.selectedDate?.let {
                // keep the selection held by the grid
                setup.selectedDate = it
            }

            // add day views and their view holders
            for (i in 0 ..< 42) {
                // Binds the existing child at index i. The grid layout must already hold 42 day
                // cell children, which is six weeks of seven days.
                val widgetCalendarDayBinding =
                    WidgetCalendarDayBinding.bind(
                        grid.getChildAt(i)
                    )

                // set grid layout params for all grid layout children
                with(widgetCalendarDayBinding.root) {
                    // A weight of 1 in both row and column specs makes all cells share the grid
                    // space equally.
                    val spec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        1f
                    )
                    layoutParams = GridLayout.LayoutParams(
                        spec,
                        spec
                    )
                }

                val dayHolder =
                    CalendarDayViewHolder(widgetCalendarDayBinding)

                // The lateinit fields must be set before any style method below runs.
                dayHolder.day = Timestamp.Factory.fromMillis(calendar.timeInMillis)
                dayHolder.month = selectedDate
                dayHolder.monthSetup = setup

                val dayTimestamp: Timestamp = dayHolder.day
                // Only days of the page's month are shown, clickable and styled.
                if (dayTimestamp.isSameMonth(selectedDate)) {
                    // current month
                    with(widgetCalendarDayBinding) {
                        date.setVisible()
                        // day of month
                        date.text = dayTimestamp.dayOfMonth.toString()

                        root.apply {
                            isClickable = true
                            setOnClickListener {
                                // A day picks the from date while the page selects it, else the until date.
                                if (dayHolder.isSelectable) {
                                    dayHolder.calendarPageBus.emitDayClicked(dayHolder.day)
                                } else {
                                    dayHolder.calendarPageBus.emitUntilDayClicked(dayHolder.day)
                                }
                            }
                        }

                        // A selectable cell shows the from date style. A non-selectable cell shows
                        // the until date highlight.
                        if (dayHolder.isSelectable) {
                            // is the selected day?
                            if (dayTimestamp.isSameDay(dayHolder.monthSetup.selectedDate)) {
                                dayHolder.updateSelectionStyle()
                            } else {
                                dayHolder.updateTextStyle()
                            }
                        } else {
                            // not selectable
                            if (dayTimestamp.isSameDay(dayHolder.monthSetup.untilDate!!)) {
                                dayHolder.showHighlightedLayer()
                            } else {
                                dayHolder.updateTextStyle()
                            }
                        }
                    }
                } else {
                    // other month
                    with(widgetCalendarDayBinding) {
                        // Cells of other months get no click listener, so setSplitBackground and
                        // the onPause reset both skip them.
                        date.setInvisible()
                        circle.setInvisible()
                        root.isClickable = false
                    }
                }

                // increase day for next iteration
                calendar.add(Calendar.DATE, 1)
                // day was already copied at assignment, so advancing calendar does not affect it.
                // The map key is the day's midnight in seconds.
                dayHolder.day.withTime(0, 0, 0).toSeconds().also { timestamp ->
                    grid.dayHolders[timestamp] = dayHolder
                }
            }

            grid.apply {
                // The range flag reaches the grid only after every holder is registered.
                setIsDateRangeEnabled(setup.isDateRangeEnabled)
                this@CalendarPageFragment.isDateRangeEnabled = setup.isDateRangeEnabled
            }
        }

        // Runs after isDateRangeEnabled is copied from the setup, so the subscription uses the
        // setup's range mode.
        presenter.subscribeToDayClicks(this, isDateRangeEnabled)
    }

    companion object
}
