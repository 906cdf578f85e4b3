/*
 * Shows a content widget with a week strip and a swipeable day pager, driven by
 * CalendarWidgetPresenter, which calls back through the View interface. setupViews must run first,
 * because it fills the injected fields and inflates the binding that every other member uses.
 * onShown then attaches the layout, wires the pagers and menu, registers the widget as the
 * presenter's view and selects today. Day changes from the week strip, the day pager, the month
 * bottom sheet and the today shortcut all end in presenter.refreshDay.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.inflateView
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.calendar.presenter.CalendarWidgetPresenter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetCalendarBinding
import javax.inject.Inject

class CalendarWidget(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), CalendarWidgetPresenter.View {

    /**
     * Filled by the injection call in setupViews, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CalendarWidgetPresenter
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var activity: AppCompatActivity

    /**
     * Created in setupViews; the listener setter also writes through it, so setting listener
     * before setupViews fails.
     */
    lateinit var binding: WidgetCalendarBinding
    /**
     * Replaced by a new fragment on each showMonthCalendar call and dismissed once a date is
     * picked.
     */
    private lateinit var monthCalendarBottomSheet: MonthCalendarBottomSheetFragment

    /**
     * Forwarded to the day pager at once, and again in onShown, so the pager gets the value
     * whichever runs first.
     */
    var listener: CalendarDayPageFragment.Listener? = null
        set(value) {
            binding.dayPager.listener = value
            field = value
        }

    val selectedDay: Timestamp
        get() = presenter.currentDay

    /**
     * One-shot flag: when true, the next refreshContent only clears it, and the call after that
     * reloads as usual.
     */
    var skipRefresh: Boolean = false

    companion object {
        /**
         * Order gives the menu indices, 0 for history and 1 for calendar, and the size of 2 is the
         * child count that updateMenuItems checks before adding the today shortcut.
         */
        val defaultMenuIcons = listOf(R.drawable.ic_history, R.drawable.ic_calendar)
    }

    override fun showWeekDayIndicators(weekDayIndicatorStates: Map<Long, WeekPagerDayView.WeekDayIndicatorState>) {
        binding.weekPager.updateDayIndicators(weekDayIndicatorStates)
    }

    override fun setupViews() {
        Injector.getViewComponent(this).injectCalendarWidget(this)
        binding = WidgetCalendarBinding.inflate(LayoutInflater.from(context))
    }

    public override fun refreshContent() {
        if (skipRefresh) {
            skipRefresh = false
        } else {
            // Reloads the current day with no diary data, unlike handleRedirect, which passes its
            // data along.
            presenter.loadDay(presenter.currentDay, null)
        }
    }

    override fun onShown() {
        setContentView(binding.root)
        removePadding()
        setTitle(R.string.today)
        binding.dayPager.listener = listener
        binding.dayPager.pageListener = { day -> presenter.refreshDay(day) }
        setMenuItems(defaultMenuIcons, DefaultMenuItemsListener(this))
        // handleRedirect and the month sheet reach this widget through presenter.view, so they
        // depend on this assignment.
        presenter.view = this
        showDay(Timestamp.now())

        // Assigned after showDay, so selecting today above does not go through this listener.
        binding.weekPager.onDateChangeListener = object : WeekPager.DateChangedListener {
            override fun onDateChanged(day: Timestamp) {
                presenter.refreshDay(day)
            }

            override fun onWeekChanged(week: Int) {
                // After a week swipe, reloads whatever day the week pager now has selected.
                presenter.refreshDay(binding.weekPager.currentSelectedDay)
            }
        }
    }

    override val shouldShow: Boolean get() {
        // For coaching users, a client must be selected and the calendar enabled; a coaching user
        // with no client selected never sees the widget.
        if (userDetails.hasCoachingFeatures()) {
            return userDetails.isCoachingClientSelected && clubFeatures.isActivityCalendarEnabled()
        } else {
            return clubFeatures.isActivityCalendarEnabled() || clubFeatures.isNonFitness()
        }
    }

    override fun setWidgetTitle(title: String) {
        setTitle(title)
    }

    fun showDay(day: Timestamp) {
        binding.weekPager.selectDate(day)
        binding.dayPager.scrollToDay(day)
    }

    /**
     * Opens the month picker on the week strip's selected day.
     */
    fun showMonthCalendar() {
        val selectedDay = binding.weekPager.currentSelectedDay
        // No until, minimum or maximum date: any day can be picked.
        val setup = MonthCalendarSetup(selectedDay, null, null, null)

        monthCalendarBottomSheet = MonthCalendarBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable("extra_setup", setup)
            }

            listener = object : MonthCalendarBottomSheetFragment.Listener {
                // Confirming does nothing; only picking a date refreshes the day and closes the
                // sheet.
                override fun onConfirmed() {
                }

                override fun onDateChanged(timestamp: Timestamp) {
                    val presenter = this@CalendarWidget.presenter
                    presenter.refreshDay(timestamp)
                    presenter.view.monthCalendarBottomSheet.dismiss()
                }

            }
        }

        monthCalendarBottomSheet.showBottomSheetFragment(this)
    }

    fun handleRedirect(diaryData: DiaryModifiedActivitiesData, showMonthCalendar: Boolean) {
        presenter.loadDay(diaryData.timestamp, diaryData)
        if (showMonthCalendar) {
            presenter.view.showMonthCalendar()
        }
    }

    fun updateMenuItems(selectedDay: Timestamp) {
        val now = Timestamp.now()
        // Both bounds are inclusive because the checks are negated: from the start of the week of
        // today at 00:00 through the end of that week. Today itself always counts as this week.
        val isDateThisWeek = !selectedDay.isBefore(now.withTime(0, 0, 0).startOfWeek()) && !selectedDay.isAfter(now.endOfDay().endOfWeek())
        val numItems = defaultMenuIcons.size
        if (isDateThisWeek) {
            setMenuItems(defaultMenuIcons, DefaultMenuItemsListener(this))
        } else if (findViewById<LinearLayout>(R.id.images_menu).childCount == numItems) {
            // Add a "today" shortcut in front of the default icons, only once
            val todayItem = inflateView(R.layout.menu_day_number_calendar_branded)
            val iconsMenu = findViewById<LinearLayout>(R.id.images_menu)
            // Shifted sideways by the content spacing dimension.
            todayItem.setTranslationX(resources.getDimension(R.dimen.content_spacing))
            val todayMenuIcon = todayItem.findViewById<BrandAwareImageView>(R.id.menu_calendar_today)
            val todayDayNumber = todayItem.findViewById<BrandAwareTextView>(R.id.day_number)
            todayMenuIcon.setOnClickListener { presenter.refreshDay(Timestamp.now()) }
            // Shows the day of month from when the shortcut was added.
            todayDayNumber.text = now.dayOfMonth.toString()
            iconsMenu.addView(todayItem, 0)
        }
    }

    /**
     * Bundles the same two values that handleRedirect takes.
     */
    data class RedirectData(val diaryData: DiaryModifiedActivitiesData, val openMonthView: Boolean)

}
