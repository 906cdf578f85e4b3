/*
 * Shows a schedule as one scrolling list of day headers and events, kept in step with a week pager
 * strip above it. The injected SchedulePresenter drives the screen by calling showLoading,
 * showItems, showNoContent or showNoNetwork, and the activity forwards clicks, menu picks and
 * filter choices back to it. onCreate builds the adapter, list and pager wiring and calls bindView
 * only at the end. The list items, the scroll flag and the sticky header index live in public
 * fields that are shared with the helper closures built here. Results for request code 24 update
 * the presenter's event cache and can trigger a confirmation.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.FilterApplyHandler
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setTintColor
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayAdapter
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityScheduleBinding
import javax.inject.Inject

class ScheduleActivity : FitnessBaseActivity(), SchedulePresenter.View {

    @Inject
    lateinit var presenter: SchedulePresenter

    /**
     * NONE skips lazy's locking, so the binding must only be touched from one thread; it is first
     * created by setContentView in onCreate.
     */
    val binding: ActivityScheduleBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityScheduleBinding.inflate(layoutInflater)
    }
    lateinit var eventAdapter: ScheduleEventAdapter

    lateinit var dayPagerAdapter: ScheduleDayAdapter

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Copy of the list last passed to showItems, used for header and event index lookups when
     * scrolling.
     */
    var items = ArrayList<ListItem>()
    /**
     * Reset to null each time showItems sets a new list.
     */
    var stickyHeaderIndex: Int? = null
    /**
     * Set to true while the activity scrolls the list itself. showItems clears it after its
     * instant jump, but the smooth scroll path leaves it set here.
     */
    var isProgrammaticScroll = false
    /**
     * Read by onPrepareOptionsMenu to show or hide the staff schedule item; it starts false.
     */
    var isStaffScheduleVisible = false
    /**
     * One fragment instance is reused: each showFilterDialog call sets it up again with the
     * options and listener for that filter type.
     */
    val filterOptionFragment = BottomSheetFilterOptionFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection runs before presenter or accentColor are first used below.
        Injector.getActivityComponent(this).injectScheduleActivity(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        // Employees get the client schedule title instead of the plain schedule title.
        binding.toolbar.setTitle(if (userDetails.isEmployee()) R.string.client_schedule else R.string.schedule)
        binding.toolbar.setStatusBarPadding()

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // Event clicks go straight to presenter.openEventDetail; the second argument is a closure
        // that holds this activity.
        eventAdapter = ScheduleEventAdapter(
            object : ScheduleEventItemViewHolder.EventItemListener {
                override fun onEventItemClicked(item: ScheduleEventItem) {
                    presenter.openEventDetail(item)
                }
            },
            ScheduleActivityInitListClosure2(this),
        )

        // The ViewPager2 is looked up inside the week pager's first child and handed to the list;
        // the `!!` makes onCreate throw if it is not found.
        val viewPager = binding.weekPager.getChildAt(0).findViewById<ViewPager2>(R.id.week_pager)
        binding.list.viewPager = viewPager!!
        binding.list.addOnScrollListener(ScheduleActivityInitListClosure3(this))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = eventAdapter
        binding.list.setWindowInsetsListener()
        // The initial date is selected before the date change listener is attached on the next
        // line.
        setSelectedDate(startDate)
        binding.weekPager.onDateChangeListener = ScheduleActivitySetupWeekListClosure(this)

        // Called last, so the presenter's first view calls find the adapter, list and pager
        // already set up.
        presenter.bindView(this)
    }

    /**
     * Opens the bottom sheet with the options of one filter type; picked options are applied
     * through a FilterApplyHandler, which reloads the schedule.
     */
    fun showFilterDialog(filterType: ScheduleFilterInteractor.FilterType) {
        // Returns without opening the sheet if the interactor has no options for this filter type.
        val options = presenter.interactor.getSortedFilterOptions()[filterType] ?: return
        filterOptionFragment.setup(
            getString(filterType.filterTitleResId),
            BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
            options,
            ScheduleActivityShowFilterOptionsListenerClosure(this, FilterApplyHandler(presenter, filterType))
        )
        filterOptionFragment.showBottomSheetFragment(binding.root)
    }

    fun setSelectedDate(date: Timestamp) {
        binding.weekPager.selectDate(date)
    }

    fun getWeekPosition(): Int {
        val weekPos = WeekPager.getWeekOffset(startDate)
        return weekPos
    }

    /**
     * Read from the intent on every access; the non-null cast throws if "extra_start_date" is
     * missing or is not a Timestamp.
     */
    val startDate: Timestamp
        get() = intent.getSerializableExtra("extra_start_date") as Timestamp

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish() so it applies to this close.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 24 is handled; every other result is ignored.
        if (requestCode == 24) {
            when (resultCode) {
                RESULT_OK -> {
                    if (data != null) {
                        val bundle = data.getBundleExtra("extra_flow_data")
                        val event = bundle?.getSerializable("extra_event") as? ScheduleEvent
                        // An OK result with no event is passed on unchanged to this activity's
                        // caller, and the screen closes.
                        if (event == null) {
                            setResult(RESULT_OK, data)
                            finish()
                        } else {
                            // The cache is updated first. isBooked then picks the joined or
                            // cancelled confirmation, and a missing activity definition gives an
                            // empty name.
                            presenter.updateEventInCache(event)
                            val eventJoined = event.isBooked
                            val startDate = event.startTimestamp
                            val activityName = event.activityDefinition?.name ?: ""

                            if (eventJoined) {
                                presenter.showConfirmation(presenter.confirmationTextFactory.getJoinedEventText(activityName, startDate))
                            } else {
                                presenter.showConfirmation(presenter.confirmationTextFactory.getCancelledEventText(activityName, startDate))
                            }
                        }
                    }
                }

                // A cancelled result can still carry a changed event, so the cache is updated, but
                // no confirmation is shown.
                RESULT_CANCELED -> {
                    if (data != null) {
                        val bundle = data.getBundleExtra("extra_flow_data")
                        (bundle?.getSerializable("extra_event") as? ScheduleEvent)?.let { presenter.updateEventInCache(it) }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated into the toolbar's own menu rather than the passed menu.
        binding.toolbar.inflateMenu(R.menu.menu_schedule)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Both icons are tinted with the injected accent color each time the menu is prepared.
        menu.findItem(R.id.menu_schedule_staff_schedule).apply {
            isVisible = isStaffScheduleVisible
            icon?.setTintColor(accentColor.resolveColor())
        }
        menu.findItem(R.id.menu_schedule_calendar).icon?.setTintColor(accentColor.resolveColor())
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_schedule_calendar -> {
                presenter.onCalendarMenuItemSelected()
                true
            }
            R.id.menu_schedule_staff_schedule -> {
                // The staff schedule is opened at the current time, not at the selected day.
                presenter.onStaffScheduleMenuItemSelected(Timestamp.Factory.now())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only on first start.
        presenter.trackScreenView(AnalyticsScreen.SCHEDULE_OVERVIEW)
    }

    /**
     * One-shot flag: only the first showItems call that finds the start date is today tries the
     * jump to today's current event; later calls align to the selected day.
     */
    var shouldScrollToToday: Boolean = true

    /**
     * Reloads the current page of dayPager only if it is a ScheduleDayFragment with a presenter;
     * otherwise it does nothing.
     */
    suspend fun loadDayFragment() {
        (ExtensionsUtils.findPagerFragment(binding.dayPager, supportFragmentManager) as? ScheduleDayFragment)?.presenter?.loadItems()
    }

    fun scrollEventListToCurrentSelectedDay(isSmoothScroll: Boolean) {
        // Finds the header of the day selected in the week pager; if there is none, the index is
        // -1 and nothing scrolls.
        val position = items.indexOfFirst {
            it is ScheduleHeaderItem && it.startOfDayTimestamp.isSameDay(binding.weekPager.currentSelectedDay)
        }
        if (position >= 0) {
            val layoutManager = binding.list.layoutManager as LinearLayoutManager
            if (isSmoothScroll) {
                // Stops any running fling first so it does not fight the new smooth scroll.
                binding.list.stopScroll()
                isProgrammaticScroll = true
                val smoothScroller = ScheduleActivityScrollEventListToCurrentSelectedDaySmoothScrollerClosure(this)
                smoothScroller.targetPosition = position
                layoutManager.startSmoothScroll(smoothScroller)
            } else {
                // Puts the selected day's header at the very top with no offset.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    fun showItems(items: List<ListItem>) {
        this.items = ArrayList(items)
        binding.noContentView.setGone()
        binding.stickyHeader.setVisible()
        binding.list.setVisible()
        binding.loader.setGone()

        isProgrammaticScroll = true
        stickyHeaderIndex = null
        eventAdapter.setItems(this.items)

        // Example: headers at 0, an ended event at 1 and an ongoing one at 2 give 2 - 1 = 1, so
        // the list jumps to index 1. A first unfinished event at index 1 gives 0, and no match
        // gives -2; both fall back to the selected day's header.
        if (shouldScrollToToday && startDate.isToday) {
            shouldScrollToToday = false
            val now = Timestamp.Factory.now().timeInMillis
            // Position just before the first event of today that has not ended yet
            val currentDayEventIndex = this.items.indexOfFirst {
                it is ScheduleEventItem &&
                    it.event.endTimestamp.isToday &&
                    now < it.event.endTimestamp.timeInMillis
            } - 1
            if (currentDayEventIndex > 0) {
                // A 52dp offset when the target is an event, 0 when it is a header.
                val offset = if (this.items[currentDayEventIndex] is ScheduleEventItem) dipToPx(52, this) else 0
                val layoutManager = binding.list.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(currentDayEventIndex, offset)
            } else {
                scrollEventListToCurrentSelectedDay(false)
            }
        } else {
            scrollEventListToCurrentSelectedDay(false)
        }
        // Cleared only after the instant jumps above, which finish synchronously.
        isProgrammaticScroll = false

        // Redraws the selected day in the week pager after the new items are set.
        binding.weekPager.refreshSelectedFragment(binding.weekPager.currentSelectedDay)

        // This uses the parameter list, which has the same content as the field. The sticky header
        // keeps its old text if the selected day has no header.
        val stickyHeaderItem = items.firstOrNull {
            it is ScheduleHeaderItem && it.startOfDayTimestamp.isSameDay(binding.weekPager.currentSelectedDay)
        } as ScheduleHeaderItem?
        stickyHeaderItem?.let { binding.stickyHeader.text = it.title }
    }

    fun showLoading() {
        binding.noContentView.setGone()
        binding.stickyHeader.setGone()
        binding.list.setGone()
        binding.loader.setVisible()
    }

    /**
     * icon and text are resource ids passed on to the no-content view.
     */
    fun showNoContent(icon: Int, text: Int) {
        binding.stickyHeader.setGone()
        binding.list.setGone()
        binding.loader.setGone()
        binding.noContentView.apply {
            setImageAndText(icon, text)
            setImageSizeToDefault()
            applyPrimaryColor()
            visibility = View.VISIBLE
        }
    }

    fun showNoNetwork() {
        binding.loader.setGone()
        // Uses the no-network empty state icon and message.
        showNoContent(R.drawable.ic_no_network_empty_state, R.string.error_no_network_connection)
    }

    companion object
}
