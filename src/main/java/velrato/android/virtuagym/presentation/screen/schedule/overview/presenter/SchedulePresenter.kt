/*
 * Runs the schedule overview screen. It loads one week of events into a list or, when the club has
 * day view enabled, drives a day pager instead. It also rebuilds the filter buttons from the
 * interactor's sorted filter options, shows one-time tips, keeps the event caches in step after a
 * single event changes, and opens the detail, staff schedule and month calendar screens. bindView
 * must run before anything else, because it sets the lateinit view, weekIndex and
 * currentSelectedDay that the other methods read. onWeekChanged then keeps weekIndex and
 * currentSelectedDay current.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import android.content.Intent
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.getQuantityStringWithCount
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleInteractor
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivitySetupDayPagerClosure
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivitySetupDayPagerClosure2
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivityShowScheduleFilterTabTipListenerClosure
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivityShowStaffScheduleTabTipListenerClosure
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayAdapter
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.ceil
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import javax.inject.Inject

/**
 * Dependencies arrive by field injection. view is not injected: bindView alone sets it, so calling
 * any view-reading method earlier throws an uninitialized-property error.
 */
class SchedulePresenter @Inject constructor() : Presenter() {

    companion object {}

    lateinit var view: ScheduleActivity
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var interactor: ScheduleInteractor
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var tipPrefsInteractor: TabTipPrefsInteractor
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var confirmationTextFactory: ConfirmationTextFactory

    /**
     * The week offset passed to getEventListItemsForWeek. bindView seeds it from
     * view.getWeekPosition() and onWeekChanged replaces it.
     */
    var weekIndex = 0

    /**
     * Holds the day that was last selected by the user.
     */
    lateinit var currentSelectedDay: Timestamp

    /**
     * Loads the list items of the current week and displays them in the recyclerview.
     * Displays an empty state when no list items are found.
     * Displays a no network message when list items cannot be loaded.
     */
    suspend fun loadWeekViewItems() {
        // The connectivity check comes before showLoading, so an offline device goes straight to
        // the no-network state without a spinner.
        if (!networkDetector.isConnected()) {
            view.showNoNetwork()
            return
        }

        try {
            view.showLoading()
            val listItems = interactor.getEventListItemsForWeek(getClubId(), weekIndex)

            if (listItems.isNotEmpty()) {
                showFilterButtons()
                view.showItems(listItems)
            } else {
                // With no items but active filters, the filter buttons are still rebuilt so the
                // user can loosen them. Without filters the buttons are left as they were. Both
                // branches hide emptyStateContainer before calling showNoContent.
                if (interactor.filterInteractor.filterModel.hasActiveFilters()) {
                    showFilterButtons()
                    view.binding.emptyStateContainer.setGone()
                    view.showNoContent(R.drawable.ic_calendar_two_tone, R.string.schedule_no_filtered_results_for_week_empty_state)
                } else {
                    view.binding.emptyStateContainer.setGone()
                    view.showNoContent(R.drawable.ic_calendar_two_tone, R.string.schedule_no_results_for_week_empty_state)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a network failure. Every other error, including one from the interactor, shows
            // the no-network state.
            throw e
        } catch (e: Throwable) {
            view.showNoNetwork()
        }
    }

    /**
     * True only for an employee whose club does not use a flexible schedule and who is not on a
     * test account.
     */
    fun shouldShowStaffSchedule(): Boolean =
        userDetails.isEmployee() && !clubFeatures.isFlexibleSchedule() && !userDetails.isTestAccount()

    fun showFilterButtons() {
        val activity = view

        val sortedFilterOptions = interactor.getSortedFilterOptions()

        // Clearing the container first keeps repeated calls, such as after each load, from
        // stacking duplicate buttons.
        activity.binding.filterButtonContainer.removeAllViews()

        for ((filterType, filterOptions) in sortedFilterOptions) {
            // There is no need to show the button for a filter only containing a single option.
            if (filterOptions.size > 1) {
                val filterButton = BrandAwareFilterButton(activity)
                activity.binding.filterButtonContainer.addView(filterButton)

                val selectedOptions = filterOptions.filter { it.selected }

                val pluralId = filterType.pluralResId
                val allId = filterType.allResId

                // The label depends on how many options are selected. With 3 selected it becomes
                // "3 " plus the quantity string for 3, lowercased in the app locale. With exactly
                // 1 it is that option's name, and with none it is the type's "all" string.
                val buttonText = if (selectedOptions.size > 1) {
                    val separator = " "
                    val selectedWord = activity.resources.getQuantityString(pluralId, selectedOptions.size)

                    (selectedOptions.size.toString() + separator + selectedWord).lowercase(Language.getLocale())

                } else if (selectedOptions.count() == 1) {
                    selectedOptions.first().name
                } else {
                    activity.resources.getString(allId)
                }

                filterButton.setText(buttonText)

                // The button's selected look follows whether at least one option of its type is
                // selected.
                if (!selectedOptions.isEmpty()) {
                    filterButton.select()
                } else {
                    filterButton.deselect()
                }

                // The click handler is registered with a 1000 argument and opens the dialog for
                // this button's filter type.
                filterButton.setOnClickListenerWithDelay(1000) {
                    activity.showFilterDialog(filterType)
                }
            }
        }

        // Returns the horizontal button row to its start after it has been rebuilt.
        activity.binding.filterScrollView.scrollTo(0, 0)

        val categoryFilterOptions = interactor.getSortedFilterOptions()[ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY]
        // True only when a category button was shown above, which needs at least two category
        // options.
        val hasCategoryFilterOptions = categoryFilterOptions != null && categoryFilterOptions.size > 1

        // The filter tip is for non-employees only. It also needs the
        // "schedule_filter_tip_enabled" preference (true when unset), no active filters, and a
        // visible category button.
        if (!userDetails.isEmployee()) {
            if (ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "schedule_filter_tip_enabled", true) && !interactor.filterInteractor.filterModel.hasActiveFilters() && hasCategoryFilterOptions) {
                val listener = ScheduleActivityShowScheduleFilterTabTipListenerClosure(activity)
                val tabTip = activity.binding.filterTip
                val title = activity.resources.getString(R.string.schedule_filter_tip_title)
                val explanation = activity.resources.getString(R.string.schedule_filter_tip_explanation)
                tabTip.show(title, explanation, listener)
                tabTip.setPointerWeights(1, 3)
                tabTip.setVisible()
            }
        }
    }

    fun getClubId(): Long = with(view) {
        // The club comes from the "extra_club_id" intent extra, which defaults to 0. Any value
        // that is not positive falls back to userDetails.clubId, so an extra of 0 or -1 both give
        // the user's own club.
        val intentClubId = intent.getLongExtra("extra_club_id", 0)
        val clubId: Long = if (intentClubId > 0) intentClubId else null ?: userDetails.clubId
        clubId
    }

    fun scrollToDay(oldDay: Timestamp, selectedDay: Timestamp): Unit = with(view) {
        // Example: moving from Monday to Wednesday is a distance of 2 and animates, while Monday
        // to Thursday jumps without animation.
        val distanceInDays = oldDay.distanceInDays(selectedDay)

        // Only animate when the distance between the 2 days is at most 2 days
        val isSmoothScroll = distanceInDays <= 2

        // Nothing happens when dayPagerAdapter is null, which is the case when bindView did not
        // set up day view.
        dayPagerAdapter?.apply {
            binding.dayPager.setCurrentItem(getPositionForDay(selectedDay), isSmoothScroll)
        }
    }

    fun showConfirmation(message: String) {
        coroutineScope.launch(block = SchedulePresenterShowConfirmationClosure(this, message))
    }

    fun updateEventInCache(event: ScheduleEvent) {
        // In day view the cache is keyed by the start of the event's day. Only that day's list is
        // rewritten, and the screen is refreshed by a launched closure instead of being patched in
        // place.
        if (clubFeatures.isScheduleDayViewEnabled()) {
            val timeBefore = System.currentTimeMillis()
            val eventId = event.eventId
            // The key is the start timestamp with its time set to 0,0,0. Events at 09:00 and 14:30
            // on the same date therefore share one key.
            val dayMillis = event.startTimestamp.withTime(0, 0, 0).timeInMillis

            // A day with nothing cached is skipped, so it still loads its events later.
            val newEventsList = interactor.dayEventsCache[dayMillis]?.map {
                // Only the entry with the same eventId is swapped for the new event; the others
                // keep their positions.
                if (eventId == it.eventId) event else it
            }

            if (newEventsList != null) {
                interactor.dayEventsCache.put(dayMillis, newEventsList)
            }

            val timeAfter: Long = System.currentTimeMillis()
            val timeTaken = timeAfter - timeBefore

            Logger.log("Updateing cache time: ${timeTaken}ms")

            coroutineScope.launch(block = SchedulePresenterUpdateCacheAndRefreshClosure(this))
        } else {
            val timeBefore = System.currentTimeMillis()
            val eventId = event.eventId

            // Week view scans every cached week for the first day that contains the eventId. It
            // replaces the event there and stops at the first match. If no day holds it, the
            // caches stay unchanged, but the visible list below is still rebuilt.
            for (weekEvents in interactor.weekEventsCache.values) {
                val eventsPerDay = weekEvents.entries.firstOrNull { eventsPerDay ->
                    eventsPerDay.value.any { it.eventId == eventId }
                }

                if (eventsPerDay != null) {
                    val updatedEventsPerDay = eventsPerDay.value.map {
                        if (eventId == it.eventId) event else it
                    }

                    // The day's list is written back into the week's map, so weekEvents must be a
                    // mutable map.
                    weekEvents[eventsPerDay.key] = updatedEventsPerDay
                    break
                }
            }

            val timeAfter: Long = System.currentTimeMillis()
            val timeTaken = timeAfter - timeBefore

            Logger.log("Updateing cache time: ${timeTaken}ms")

            with(view) {
                // Builds a fresh ArrayList in which the matching event item is recreated with its
                // original header and the new event. The adapter is then given that list.
                items = ArrayList(items.map { item ->
                    if (item is ScheduleEventItem && item.event.eventId == event.eventId) {
                        ScheduleEventItem(item.header, event)
                    } else {
                        item
                    }
                })

                eventAdapter.setItems(items)
            }
        }
    }

    fun openEventDetail(item: ScheduleEventItem) {
        val event = item.event

        val categoryFilterOptions = interactor.getSortedFilterOptions()[ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY]
        // The category name is the option whose resolvedGuid equals the event's
        // activityCategoryRemoteId. It is null when no such option exists or when there is no
        // category filter type.
        val selectedScheduleName = categoryFilterOptions?.firstOrNull { item ->
            event.activityCategoryRemoteId == item.resolvedGuid
        }?.name

        // This uses userDetails.clubId directly and not getClubId(), so an intent-supplied club is
        // not passed to the detail screen.
        val clubId = userDetails.clubId

        val activity = navigator.activity
        val intent = ScheduleEventDetailActivity.newIntent(activity, event, clubId, selectedScheduleName)
        // Starts the detail screen for a result with request code 24, so its result comes back to
        // the navigator's activity under that code.
        navigator.startActivityForResultWithTransition(
            intent,
            24,
            ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    fun bindView(view: ScheduleActivity) {
        this.view = view
        // weekIndex and currentSelectedDay are read from the view here, before any load is
        // launched, so the first load uses the view's week.
        this.weekIndex = view.getWeekPosition()
        this.currentSelectedDay = view.startDate

        val showStaffSchedule = shouldShowStaffSchedule()

        view.isStaffScheduleVisible = showStaffSchedule

        // Rebuilding the options menu lets it pick up isStaffScheduleVisible, which was set just
        // above.
        view.invalidateOptionsMenu()

        if (shouldShowStaffSchedule() && ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "staff_schedule_tip_enabled", true)) {
            val listener = ScheduleActivityShowStaffScheduleTabTipListenerClosure(view)
            val tabTip = view.binding.staffScheduleTip
            val title = view.resources.getString(R.string.schedule_staff_schedule_tip_title)
            val explanation = view.resources.getString(R.string.schedule_staff_schedule_tip_explanation)
            tabTip.show(title, explanation, listener)

            val widthPixels = view.resources.displayMetrics.widthPixels
            val tipIconSizeDp = 24
            var tipIconSizePixels = dipToPx(tipIconSizeDp, view).toFloat()
            // The number of 24dp icons that fit across the screen. For example, 1080 px at 72 px
            // per icon gives ceil(15.0) = 15, so the weights become 13 and 15.
            var tipIconCount = ceil(widthPixels / tipIconSizePixels).toInt()

            if (tipIconCount <= 0) {
                // With a width of 0, ceil gives 0, so the count falls back to 18 and the weights
                // become 16 and 18.
                tipIconCount = 18
            } // The width can be 0, so fall back to a default count here
            tabTip.setPointerWeights(tipIconCount - 2, tipIconCount)

            tabTip.setVisible()
        }

        // Day view replaces the week list with a pager. It starts on view.startDate without
        // animation, keeps 2 pages offscreen on each side, and reports page changes through the
        // registered callback.
        if (clubFeatures.isScheduleDayViewEnabled()) {
            val adapter = ScheduleDayAdapter(view, ScheduleActivitySetupDayPagerClosure(view))
            view.dayPagerAdapter = adapter
            view.binding.dayPager.setVisible()
            view.binding.dayPager.adapter = adapter
            view.binding.dayPager.setCurrentItem(adapter.getPositionForDay(view.startDate), false)
            view.binding.dayPager.offscreenPageLimit = 2
            view.binding.dayPager.registerOnPageChangeCallback(ScheduleActivitySetupDayPagerClosure2(view))
        }

        // The initial load is launched last, after the view, tips and pager are all in place.
        coroutineScope.launch(block = SchedulePresenterStartInitialLoadClosure(this))
    }

    /** The picked day becomes the week pager's selected day, which the list's scroll and a week change read. */
    fun prepareForDateChange(day: Timestamp) {
        view.binding.weekPager.currentSelectedDay = day
    }

    fun onWeekChanged(index: Int, selectedDay: Timestamp) {
        weekIndex = index
        if (clubFeatures.isScheduleDayViewEnabled()) {
            // currentSelectedDay still holds the previous day at this point, which gives
            // scrollToDay the distance it needs. It is overwritten only after this branch.
            scrollToDay(currentSelectedDay, selectedDay)
        } else {
            coroutineScope.launch {
                loadWeekViewItems()
            }
        }

        currentSelectedDay = selectedDay
    }

    /** The calendar menu item opens a month calendar; the picked day becomes the selected day. */
    fun onCalendarMenuItemSelected() {
        // The month calendar opens on the week pager's selected day, and the picked day is handed
        // to view.setSelectedDate.
        val sheet = MonthCalendarBottomSheetFragment.createForDate(view.binding.weekPager.currentSelectedDay) { day ->
            view.setSelectedDate(day)
        }
        sheet.showBottomSheetFragment(view.binding.root)
    }

    /** The staff schedule menu item opens the club's staff schedule web page on [date]'s week. */
    fun onStaffScheduleMenuItemSelected(date: Timestamp) {
        val intent = Intent(view, ScheduleWebviewActivity::class.java)
        intent.putExtra("extra_schedule_open_on_date", date)
        navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    fun trackScreenView(screen: AnalyticsScreen) {
        analyticsInteractor.trackScreenView(screen)
    }

    fun trackFilterEvent(filterType: ScheduleFilterInteractor.FilterType, analyticsEvent: AnalyticsEvent) {
        // Selected option ids are joined with commas, so options a and b give "a,b". A filter type
        // with no options yields an empty string, and CONTENT_ID is then left out.
        val selectedFilterIds = (interactor.getSortedFilterOptions()[filterType] ?: emptyList())
            .filter { it.selected }
            .joinToString(separator = ",") { it.resolvedGuid.toString() }
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.FILTER, "schedule")
        builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, filterType.technicalValue)
        if (selectedFilterIds.isNotBlank()) {
            builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, selectedFilterIds)
        }
        analyticsInteractor.trackActionWithBuilder(analyticsEvent, builder)
    }

    interface View {
    }
}
