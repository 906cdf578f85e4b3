/*
 * Shows a calendar in a bottom sheet that pages by month, for picking one day or a from/until
 * range. After construction, configure must be called. It stores the setup, callback, fragment
 * manager and lifecycle, creates the pager adapter once, and points the ViewPager2 at the page for
 * the selected month. The adapter's page listener writes picked days into fromDate and untilDate.
 * fixFromDate and fixUntilDate keep these two in order, and isRangeTooLong checks their distance
 * against maxDays. Each page change sets the title and the previous/next buttons, and
 * onPageScrolled snaps back a swipe toward a month whose button is hidden.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus
import velrato.android.compose.bottomsheet.MonthCalendarBottomSheetCallback
import velrato.android.features.common.databinding.MonthCalendarBottomSheetContentBinding
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class MonthCalendarBottomSheetContent(context: Context) : FrameLayout(context) {
    /** The picked range, or in single-date mode the picked day. */
    interface Listener {
        fun onRangeSelected(start: Timestamp, end: Timestamp)
        fun onDateSelected(date: Timestamp)
    }
    /**
     * Inflated without a parent and attached as the only child in init.
     */
    val binding = MonthCalendarBottomSheetContentBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until configure runs, so every method guarded by setup?.let does nothing before
     * then.
     */
    private var setup: MonthCalendarSetup? = null
    /**
     * Only the first configure call creates the adapter, which gets that call's setup. Later calls
     * reuse it, while its page listener reads the current setup through content.setup.
     */
    lateinit var adapter: CalendarPagerAdapter
    /**
     * Receives the from-card, until-card and action-button taps. While it is null, those taps do
     * nothing.
     */
    internal var callback: MonthCalendarBottomSheetCallback? = null
    lateinit var fragmentManager: FragmentManager
    lateinit var lifecycle: Lifecycle
    /**
     * configure sets fromDate and untilDate both to setup.selectedDate. fixFromDate and
     * fixUntilDate check isInitialized because they can run before that.
     */
    lateinit var fromDate: Timestamp
    lateinit var untilDate: Timestamp
    /**
     * The longest allowed range in days. configure resets it to null, and only addToGroceriesMode
     * sets it to 14. Null turns off the check in isRangeTooLong.
     */
    private var maxDays: Int? = null
    private var addToGroceriesMode: Boolean = false

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var calendarPageBus: CalendarPageBus

    /**
     * On every page selection this value is sent on calendarPageBus and copied to the adapter's
     * fromDateSelection.
     */
    var pageChangeEnabled = true

    /**
     * Kept so that a second configure call can unregister the previous callback before it
     * registers a new one. Without this, each call would stack another scroll handler.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * initViews runs before injection. This works because it reads no injected field, and with
     * setup still null it skips the navigation buttons.
     */
    init {
        addView(binding.root)
        initViews()
        CommonInjector.getViewComponent(this).injectMonthCalendarBottomSheetContent(this)
    }

    companion object {
        /**
         * The order matters here. The fields are set first, because the adapter and listeners read
         * them. initViews is then called again so that the navigation buttons use the new setup.
         * The title is set last, from setup.selectedDate.
         */
        fun configure(
            monthCalendarBottomSheetContent: MonthCalendarBottomSheetContent, setup: MonthCalendarSetup,
            lifecycle: Lifecycle, fragmentManager: FragmentManager,
            callback: MonthCalendarBottomSheetCallback? = null,
            addToGroceriesMode: Boolean,
        ) {
            monthCalendarBottomSheetContent.setup = setup

            with(monthCalendarBottomSheetContent) {
                this.callback = callback
                this.fromDate = setup.selectedDate
                this.untilDate = this.fromDate
                this.addToGroceriesMode = addToGroceriesMode
                this.maxDays = null
                this.fragmentManager = fragmentManager
                this.lifecycle = lifecycle
            }

            if (!monthCalendarBottomSheetContent::adapter.isInitialized) {
                val fragmentManager: FragmentManager = monthCalendarBottomSheetContent.fragmentManager
                val lifecycle: Lifecycle = monthCalendarBottomSheetContent.lifecycle
                val setup: MonthCalendarSetup = monthCalendarBottomSheetContent.setup!!
                monthCalendarBottomSheetContent.adapter = CalendarPagerAdapter(
                    fragmentManager,
                    lifecycle,
                    setup
                )
            }

            // viewPager2 setup
            monthCalendarBottomSheetContent.setup?.let {
                val owner = monthCalendarBottomSheetContent

                val pageAdapter = monthCalendarBottomSheetContent.adapter
                // Assigned again on every configure call, so only the latest listener is active on
                // the adapter.
                pageAdapter.pageListener = object : CalendarPagerAdapter.Listener {
                    override val content: MonthCalendarBottomSheetContent = owner

                    override val monthCalendarSetup: MonthCalendarSetup?
                        get() = content.setup

                    // A day picked on a page: the from date of the range, the until date kept no
                    // earlier than it.
                    override fun setFromDate(date: Timestamp) {
                        content.fromDate = date
                        content.binding.fromSelectedDate.text =
                            content.dateFormatter.formatDate(date, DateFormatter.DateFormat._1_JAN, false)
                        content.fixUntilDate()
                        // The Boolean result is ignored here. What matters is the side effect of
                        // showing or hiding the error message and the action button.
                        content.isRangeTooLong()
                    }

                    // A picked until day. If it falls before fromDate, fixFromDate moves fromDate
                    // back to it.
                    override fun setUntilDate(date: Timestamp) {
                        content.untilDate = date
                        content.binding.untilSelectedDate.text =
                            content.dateFormatter.formatDate(date, DateFormatter.DateFormat._1_JAN, false)
                        content.fixFromDate()
                        content.isRangeTooLong()
                    }
                }

                // 1. Attach the adapter to the ViewPager2
                val viewPager = monthCalendarBottomSheetContent.binding.viewPager
                viewPager.adapter = pageAdapter

                // 2. Calculate what page we need to display
                val selectedMonth = it.selectedDate

                // The start of the current month. The selected date is compared against it, so any
                // date inside the current month gives an offset of 0.
                val today = Timestamp.factory.now().startOfMonth()
                val currentMonth = today.toCalendar().get(Calendar.MONTH)
                val currentYear = today.toCalendar().get(Calendar.YEAR)

                val selectedMonthCalendar = selectedMonth.toCalendar()
                val month = selectedMonthCalendar.get(Calendar.MONTH)
                val year = selectedMonthCalendar.get(Calendar.YEAR)

                val yearsDiff = abs(currentYear - year)
                // The month offset of the selected date from the current month. For example, take
                // a current month index of 2 and a selected month index of 10 one year earlier:
                // yearsDiff is 1 and months is -(12 - 10 + 2) = -4. A selected index 1 one year
                // later gives 12 - 2 + 1 = 11.
                val months = if (selectedMonthCalendar.timeInMillis < today.toCalendar().timeInMillis) {
                    ((yearsDiff * 12) - month + currentMonth) * -1
                } else {
                    (yearsDiff * 12) - currentMonth + month
                }
                // Pages are counted from the adapter's basePosition, so onPageSelected can turn a
                // position back into a month offset.
                val position = pageAdapter.basePosition + months

                // 3. Set the current page
                monthCalendarBottomSheetContent.binding.viewPager.setCurrentItem(position, false)

                // 4. Register a listener for when the user swipes a page
                owner.pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                monthCalendarBottomSheetContent.binding.viewPager.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        val content: MonthCalendarBottomSheetContent =
                            owner

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            // If the user drags toward a month whose navigation button is hidden,
                            // the swipe is undone instead of letting the pager move past a min or
                            // max date. A drag toward the next month scrolls from the current page,
                            // a drag toward the previous month from the page before it.
                            val userScrollsToNextAndPreviousIsVisible =
                                (content.requireBinding().nextButton.visibility != View.VISIBLE && position == content.requireBinding().viewPager.currentItem && positionOffset > 0)
                            // A backward drag reports the earlier page as position, so position <
                            // currentItem alone marks it.
                            val userScrollsToPreviousAndNextIsVisible =
                                (content.requireBinding().previousButton.visibility != View.VISIBLE && position < content.requireBinding().viewPager.currentItem)

                            if (userScrollsToNextAndPreviousIsVisible || userScrollsToPreviousAndNextIsVisible) {
                                // Input is disabled while setCurrentItem snaps back to the current
                                // page without animation.
                                content.requireBinding().viewPager.isUserInputEnabled = false
                                content.requireBinding().viewPager.setCurrentItem(
                                    content.requireBinding().viewPager.currentItem,
                                    false
                                )
                                // Both tasks are posted with the same 200 ms delay. Input
                                // therefore stays off for that time, and after it fixUntilDate
                                // runs again before swiping is re-enabled.
                                content.requireBinding().viewPager.postDelayed(content::fixUntilDate, 200)
                                content.requireBinding().viewPager.postDelayed({ content.requireBinding().viewPager.isUserInputEnabled = true }, 200)
                            }
                        }


                        // The month shown on the page is rebuilt from the current moment plus the
                        // offset. For example, page basePosition - 4 sets the title and buttons to
                        // four months before now.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)

                            // "position" is an offset from the adapter's base position, measured in months.
                            val basePosition = pageAdapter.basePosition
                            val offsetInMonths = position - basePosition

                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.MONTH, offsetInMonths)

                            val currentMonth = Timestamp.factory.fromMillis(calendar.timeInMillis)
                            content.setTitle(currentMonth)
                            content.updateNavigationButtons(currentMonth)
                            content.calendarPageBus.emitSelectionModeChanged(content.pageChangeEnabled)
                            pageAdapter.fromDateSelection = content.pageChangeEnabled
                        }
                    }.also { owner.pageCallback = it })
            }


            // Events
            monthCalendarBottomSheetContent.initViews()

            // When isGroceries is true, the exercise and booking rows are always hidden. Otherwise
            // the exercise row is hidden for non-fitness clubs, and the booking row when the club
            // has no schedule.
            val isGroceries = setup is MonthCalendarSetup && setup.isGroceries

            if (isGroceries) {
                with(monthCalendarBottomSheetContent.binding) {
                    exerciseImage.setGone()
                    exerciseLabel.setGone()
                }
            } else {
                if (monthCalendarBottomSheetContent.clubFeatures.isNonFitness()) {
                    with(monthCalendarBottomSheetContent.binding) {
                        exerciseImage.setGone()
                        exerciseLabel.setGone()
                    }
                }
            }

            if (isGroceries) {
                with(monthCalendarBottomSheetContent.binding) {
                    bookingImage.setGone()
                    bookingLabel.setGone()
                }
            } else {
                if (!monthCalendarBottomSheetContent.clubFeatures.hasAnySchedule()) {
                    with(monthCalendarBottomSheetContent.binding) {
                        bookingImage.setGone()
                        bookingLabel.setGone()
                    }
                }
            }

            // The action button is shown only for groceries. Its text is replaced only in
            // addToGroceriesMode, otherwise the layout's text stays.
            if (isGroceries) {
                monthCalendarBottomSheetContent.binding.actionButton.setVisible()
                if (addToGroceriesMode)
                    monthCalendarBottomSheetContent.binding.actionButton.text =
                        monthCalendarBottomSheetContent.context.getString(R.string.add_to_groceries)
                monthCalendarBottomSheetContent.binding.actionButton.setOnClickListener {
                    monthCalendarBottomSheetContent.callback?.onActionButtonTap()
                }
            }
            // Range-picking mode: a 14-day limit, the from/until row shown, both cards filled with
            // the starting dates, and the from card styled as the active one.
            if (addToGroceriesMode) {
                monthCalendarBottomSheetContent.maxDays = 14
                with(monthCalendarBottomSheetContent.binding) {
                    divider.setGone()
                    rowContainer.setVisible()
                    // Above a font scale of 1.2, the header is hidden and the title and error text
                    // shrink to fit the row.
                    if (monthCalendarBottomSheetContent.resources.configuration.fontScale > 1.2) {
                        monthCalendarBottomSheetContent.binding.headerText.visibility = View.GONE
                        monthCalendarBottomSheetContent.binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F);
                        monthCalendarBottomSheetContent.binding.errorMessage.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            6F
                        )
                    } else {
                        monthCalendarBottomSheetContent.binding.headerText.visibility = View.VISIBLE
                    }
                }
                monthCalendarBottomSheetContent.binding.fromSelectedDate.text =
                    monthCalendarBottomSheetContent.dateFormatter.formatDate(
                        monthCalendarBottomSheetContent.fromDate,
                        DateFormatter.DateFormat._1_JAN,
                        false
                    )
                monthCalendarBottomSheetContent.binding.untilSelectedDate.text =
                    monthCalendarBottomSheetContent.dateFormatter.formatDate(
                        monthCalendarBottomSheetContent.untilDate,
                        DateFormatter.DateFormat._1_JAN,
                        false
                    )
                monthCalendarBottomSheetContent.updateNavigationStyle(true)
            }
            // The title is set from the setup, not from the pager, but both point at the same
            // month here.
            monthCalendarBottomSheetContent.setTitle(setup.selectedDate)
        }
    }

    private fun requireBinding() = binding

    /**
     * Shows the month name, localized, using the _JANUARY format.
     */
    private fun setTitle(currentMonth: Timestamp) {
        binding.title.text = dateFormatter.formatLocalized(currentMonth, DateFormatter.DateFormat._JANUARY, true)
    }

    /**
     * Called from init and again from configure. Each call replaces the card click listeners,
     * which read callback only when tapped.
     */
    fun initViews() {
        setup?.let {
            updateNavigationButtons(it.selectedDate)
        }

        binding.fromCard.setOnClickListener {
            callback?.onFromDateSelectTap()
        }
        binding.untilCard.setOnClickListener {
            callback?.onUntilDateSelectTap()
        }

        binding.actionButton.isRounded = true
    }

    /**
     * Returns true when maxDays is set and the distance between fromDate and untilDate is greater
     * than it. For example, with maxDays 14, a distance of 15 shows the error and hides the action
     * button, while 14 returns false. The views change only when the error's visibility flips.
     * With a null maxDays the result is always false.
     */
    fun isRangeTooLong(): Boolean {
        maxDays?.let {
            if (fromDate.distanceInDays(untilDate) > it) {
                if (binding.errorMessage.visibility != VISIBLE) {
                    binding.errorMessage.text = context.getString(
                        R.string.groceries_callendar_error_message,
                        context.resources.getQuantityString(
                            R.plurals.x_days,
                            it,
                            it
                        )
                    )
                    binding.errorMessage.setVisible()
                    binding.actionButton.setGone()
                }
                return true
            } else {
                if (binding.errorMessage.visibility == VISIBLE) {
                    binding.errorMessage.setGone()
                    binding.actionButton.setVisible()
                }
                return false
            }
        }
        return false
    }


    /**
     * Makes exactly one card green and the other gray, setting each card's background, label and
     * date colour.
     */
    fun updateNavigationStyle(fromSelected: Boolean) {
        val fromCardBackground =
            if (fromSelected) R.drawable.rounded_corner_line_green
            else R.drawable.rounded_corner_line_gray
        val fromTitleColor =
            if (fromSelected) R.color.green
            else R.color.fg_text_primary
        val fromLabelColor =
            if (fromSelected) R.color.green
            else R.color.fg_text_primary
        binding.fromCard.setBackgroundResource(fromCardBackground)
        binding.fromLabel.setTextColor(ContextCompat.getColor(context, fromTitleColor))
        binding.fromSelectedDate.setTextColor(ContextCompat.getColor(context, fromLabelColor))

        val untilCardBackground =
            if (!fromSelected) R.drawable.rounded_corner_line_green
            else R.drawable.rounded_corner_line_gray

        val untilTitleColor =
            if (!fromSelected) R.color.green
            else R.color.fg_text_primary
        val untilLabelColor =
            if (!fromSelected) R.color.green
            else R.color.fg_text_primary
        binding.untilCard.setBackgroundResource(untilCardBackground)
        binding.untilLabel.setTextColor(ContextCompat.getColor(context, untilTitleColor))
        binding.untilSelectedDate.setTextColor(ContextCompat.getColor(context, untilLabelColor))
    }

    /**
     * Hides the previous button when the month starts on or before minDate, and the next button
     * when it ends on or after maxDate. For example, a minDate in the middle of the shown month
     * hides previous. setInvisible keeps the layout space, and onPageScrolled reads these
     * visibilities.
     */
    fun updateNavigationButtons(currentMonth: Timestamp) {
        setup?.let { monthCalendarSetup ->
            val actual = currentMonth.startOfMonth()

            val minDate = monthCalendarSetup.minDate
            if (minDate != null && (actual.isBefore(minDate) || actual.isSameDay(minDate))) {
                binding.previousButton.setOnClickListener(null)
                binding.previousButton.setInvisible()
            } else {
                binding.previousButton.setVisible()
                // A click listener is added only when none is present, so repeated calls on
                // visible months don't re-create it.
                if (!binding.previousButton.hasOnClickListeners()) {
                    binding.previousButton.setOnClickListener {
                        goToPreviousMonth()
                    }
                }
            }
        }

        setup?.let { monthCalendarSetup ->
            val actual = currentMonth.endOfMonth()

            val maxDate = monthCalendarSetup.maxDate
            if (maxDate != null && (actual.isAfter(maxDate) || actual.isSameDay(maxDate))) {
                binding.nextButton.setOnClickListener(null)
                binding.nextButton.setInvisible()
            } else {
                binding.nextButton.setVisible()

                if (!binding.nextButton.hasOnClickListeners()) {
                    binding.nextButton.setOnClickListener {
                        goToNextMonth()
                    }
                }
            }

        }
    }

    /**
     * Animated move, after which onPageSelected updates the title and buttons.
     */
    fun goToNextMonth() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    fun goToPreviousMonth() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
    }



    /**
     * When untilDate is before fromDate, fromDate is pulled forward to it, the from card is
     * updated, and the day is sent through calendarPageBus.emitDayClicked.
     */
    private fun fixFromDate() {
        if (::fromDate.isInitialized && ::untilDate.isInitialized && untilDate.isBefore(fromDate)) {
            fromDate = untilDate
            binding.fromSelectedDate.text =  dateFormatter.formatDate(fromDate, DateFormatter.DateFormat._1_JAN, false)
            calendarPageBus.emitDayClicked(fromDate)
        }
    }

    /**
     * The mirror of fixFromDate. When fromDate is after untilDate, untilDate is raised to it and
     * sent through emitUntilDayClicked.
     */
    private fun fixUntilDate() {
        if (::fromDate.isInitialized && ::untilDate.isInitialized && fromDate.isAfter(untilDate)) {
            untilDate = fromDate
            binding.untilSelectedDate.text =  dateFormatter.formatDate(untilDate, DateFormatter.DateFormat._1_JAN, false)
            calendarPageBus.emitUntilDayClicked(untilDate)
        }
    }


}
