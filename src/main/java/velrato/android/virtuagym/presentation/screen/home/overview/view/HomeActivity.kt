/*
 * Home screen activity: it hosts the main tabs in a ViewPager that cannot be swiped, switches them
 * from an AHBottomNavigation bar, and shows a floating navigation button above that bar. onCreate
 * injects the presenters and binds them to this view; until that injection runs, the lateinit
 * navigationPresenter is unset, which is why many methods first check isInitialized. Launch
 * intents, onNewIntent and onActivityResult all route their data to the tab fragments found in
 * navigationPresenter.navigationItems. A redirect to the my plan tab is applied at once when that
 * fragment's presenter exists, is parked on the fragment when it does not, or is kept in
 * pendingRedirect for onResume when there are no tabs yet. The finish override turns a close
 * request into closing the FAB menu or returning to the first tab before the activity really ends.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.content.Context
import velrato.android.common.extensions.subscribeWith
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.NotificationAnalyticsEvent
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.UserDetails
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.ExtensionsUtils.decodeBitmapFromResolver
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.setOnClickListener
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.features.heartrate.presentation.widget.obvador.promotion.ObvadorPromotionBottomSheetFragment
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.bottomsheet.AiCoachPromotionBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.bottomsheet.CommunityRedesignPromotionFragment
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomeNavigationPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.bottomsheet.HealthConnectPromotionBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityHomeBinding
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Main screen which hosts all basic screens, everything is oriented around this.
 */
class HomeActivity :
    FitnessBaseActivity(),
    HomePresenter.View,
    HomeNavigationPresenter.View,
    AHBottomNavigation.OnTabSelectedListener {
    /**
     * The presenter handles screen logic and also exposes the analytics interactor, navigator, QR
     * result handler and the subscriptions list that onPause clears.
     */
    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Owns the tab list, read here through navigationItems and homeScreenTabsInteractor; its
     * lateinit state is checked before each use because onTabSelected can fire before injection.
     */
    @Inject
    lateinit var navigationPresenter: HomeNavigationPresenter

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var bitmapResizer: BitmapResizer

    /**
     * Forwards bottom bar taps to the navigation presenter after clamping the index to the last
     * tab, e.g. position 6 with 4 items becomes 3; returning true lets the bar mark the tab as
     * selected.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (::navigationPresenter.isInitialized) {
            val clampedPosition = min(position, binding.bottomNavigationBar.itemsCount - 1)
            navigationPresenter.selectTab(clampedPosition, wasSelected)
        }
        return true
    }

    /**
     * Sets skipRefresh on the calendar widget of every my plan fragment whose binding exists. Each
     * caller does this just before applying a diary redirect, so the widget is already flagged
     * when the redirect lands; fragments without a view are skipped.
     */
    fun setMyPlanFlags() {
        if (::navigationPresenter.isInitialized) {
            for (navItem in navigationPresenter.navigationItems) {
                val fragment = navItem.fragment
                if (fragment is HomeMyPlanFragment) {
                    val myPlanBinding = fragment.binding
                    if (myPlanBinding != null) {
                        myPlanBinding.calendarWidget.skipRefresh = true
                    }
                }
            }
        }
    }

    /**
     * Each removal is committed with commitNow, so it runs at once rather than being queued.
     * Called from onCreate, it strips fragments that the system recreated from saved state.
     */
    fun removeAllFragments() {
        val fragmentToRemoves = supportFragmentManager.fragments
        for (fragmentToRemove in fragmentToRemoves) {
            supportFragmentManager.beginTransaction().remove(fragmentToRemove).commitNow()
        }
    }

    /**
     * @return a reference to the community fragment, or null if it doesn't exist.
     */
    fun getCommunityFragment(): HomeCommunityFragment? {
        if (::navigationPresenter.isInitialized) {
            val navItem = navigationPresenter.homeScreenTabsInteractor.socialTabNavItem
            return if (navItem != null) navItem.fragment as HomeCommunityFragment else null
        }
        return null
    }

    /**
     * Returns the interactor's me item fragment only once navigationItems is non-empty, so it
     * yields null before the tabs are built as well as before injection.
     */
    val meFragment: HomeMeFragment?
        /**
         * @return a reference to the "me" fragment, if available.
         */
        get() {
            if (::navigationPresenter.isInitialized) {
                val tabsInteractor = navigationPresenter.homeScreenTabsInteractor
                if (navigationPresenter.navigationItems.isNotEmpty()) {
                    return tabsInteractor.meNavItem.fragment as HomeMeFragment
                }
            }
            return null
        }

    /**
     * Acts only on ACTION_VIEW intents. A notification launch for a logged-in user, whose target
     * intent resolves to an activity in this package, records the resume analytics and hands the
     * target to onNewIntent, then returns so the data URI is ignored. Otherwise a data URI goes to
     * the deep link handler, and the inherited logoutCheckEnabled flag is cleared. onCreate
     * catches and logs any exception thrown here.
     */
    fun handleLaunchIntent() {
        val isValidAction = intent.action == Intent.ACTION_VIEW
        if (isValidAction) {
            val isOpenedFromNotification = intent.getBooleanExtra("extra_opened_from_notification", false)
            if (isOpenedFromNotification && UserDetails.isLoggedIn) {
                val notificationAnalyticsData =
                    intent.getSerializableExtra("extra_notifications_analytics_data") as NotificationAnalyticsEvent?
                val target = intent.getParcelableExtra<Intent>("extra_target_intent")

                // Open the target intent only if it resolves to an activity of this app
                if (target != null && target.resolveActivity(packageManager).packageName == packageName) {
                    // Analytics are optional: a notification without analytics data still opens
                    // its target.
                    if (notificationAnalyticsData != null) {
                        presenter.analyticsInteractor.trackActionWithBuilder(
                            AnalyticsEvent.ACTION_APP_RESUME_WITH_NOTIFICATION,
                            notificationAnalyticsData.buildAnalyticsParameters()
                        )
                    }
                    onNewIntent(target)
                    return
                }
            }

            val uri = intent.data
            if (uri != null) {
                deeplinkHandler.handleDeepLink(uri, null)
                logoutCheckEnabled = false
            }
        }
    }

    /**
     * Pager adapter sized by this activity's navigationItems list, not by the navigation
     * presenter's list.
     */
    inner class HomeAdapter(val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return navigationItems.size
        }

        /**
         * Reuses the fragment already in the manager at the same index when there is one, and
         * otherwise takes the content fragment of the matching navigation item. For example, with
         * 3 items and no fragments, position 5 maps to item 2.
         */
        override fun getItem(position: Int): Fragment {
            val fragments = fragmentManager.fragments
            val shouldUseServing = fragments.isNotEmpty() && position < fragments.size

            var fragment: Fragment? = null

            if (shouldUseServing) {
                fragment = fragments[position]
            }

            if (fragment != null) {
                return fragment
            } else {
                // Fall back to the navigation item, bounded to the size of the tab list
                val boundedPosition = min(navigationItems.size - 1, position)

                return navigationItems[boundedPosition].contentFragment
            }
        }

        /**
         * Because this override skips the base restore, saved fragment states are dropped,
         * matching removeAllFragments in onCreate, so tabs always start from fresh fragments.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Previous states are not restored
        }
    }

    /**
     * Assigned in setupViewPager, which onCreate calls before anything reads it.
     */
    lateinit var homeAdapter: HomeAdapter
    /**
     * Read by request codes 39 and 999; both branches do nothing while it is null.
     */
    var pictureUri: Uri? = null
    /**
     * Set in onCreate from whether a saved state bundle was passed; onResume uses it to re-select
     * the current tab.
     */
    var restoringState = false

    /**
     * Keeps track of the pending state we want to display onResume().
     */
    var pendingRedirect: CalendarWidget.RedirectData? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so it is
     * accessed only from the main thread.
     */
    val binding: ActivityHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Starts empty; HomeAdapter counts pages from it and request codes 39 and 40 index into it
     * using the launch intent's selected tab extra.
     */
    var navigationItems: ArrayList<BottomNavigationItem> = arrayListOf()
    /**
     * Each promotion sheet is created once per activity instance and reused by its show method.
     */
    val healthConnectPromotionFragment = HealthConnectPromotionBottomSheetFragment()
    val obvadorPromotionFragment = ObvadorPromotionBottomSheetFragment()
    val communityRedesignPromotionFragment = CommunityRedesignPromotionFragment()
    val aiCoachPromotionFragment = AiCoachPromotionBottomSheetFragment()

    /**
     * Keeps up to 5 pages on each side alive, so tab fragments keep their views when switching,
     * and disables swiping so only the bottom bar changes pages.
     */
    fun setupViewPager() {
        homeAdapter = HomeAdapter(supportFragmentManager)
        binding.viewPager.adapter = homeAdapter

        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.setPagingEnabled(false)
    }

    /**
     * Order matters: the content view is set first so binding is inflated, then injection fills
     * the lateinit fields, and only then are the presenters bound and the launch intent handled,
     * since both need the injected objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Fills the @Inject fields; every use of presenter, navigationPresenter, deeplinkHandler
        // or primaryColor must come after this line.
        Injector.getActivityComponent(this).injectHomeActivity(this)
        setupViewPager()

        // The FAB is placed above the bottom navigation
        val height = resources.getDimensionPixelSize(R.dimen.bottom_navigation_height) +
            resources.getDimensionPixelSize(R.dimen.keyline1)

        // Gives the FAB the coordinator layout and the offset computed above, the bottom
        // navigation height plus keyline1, so its item holder sits above the bar.
        binding.navigationFab.attachItemHolder(
            binding.coordinatorLayout,
            height
        )
        binding.navigationFab.isHapticFeedbackEnabled = true

        // Clicks on the FAB toggle its menu through the presenter, which also tracks whether it is
        // open for finish().
        binding.navigationFab.setOnClickListener { presenter.toggleNavigationFab() }

        // Bottom Navigation
        binding.bottomNavigationBar.setForceTint(true)
        // Keeps the bar fixed, so it does not hide or translate while content scrolls.
        binding.bottomNavigationBar.setBehaviorTranslationEnabled(false)
        binding.bottomNavigationBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        binding.bottomNavigationBar.setDefaultBackgroundColor(Color.TRANSPARENT)
        binding.bottomNavigationBar.setOnTabSelectedListener(this)
        binding.bottomNavigationBar.setNotificationBackgroundColor(resources.getColor(R.color.error))

        // Leave room for the system navigation bar below the bottom bar
        binding.frameLayout.setPadding(0, 0, 0, getNavigationBarHeight(this))
        // Bar height is the navigation height plus the system bar height, e.g. 168px plus 126px
        // gives 294px, matching the bottom padding set on the frame layout.
        binding.bottomAppBar.layoutParams.height =
            (resources.getDimension(R.dimen.bottom_navigation_height) + getNavigationBarHeight(this)).toInt()

        // Passes insets to the FAB's default handling so it still receives them.
        binding.navigationFab.setOnApplyWindowInsetsListener { view, insets ->
            view.onApplyWindowInsets(insets)
        }

        // Remove old cached fragments
        removeAllFragments()

        // Registers a pre-draw listener on the decor view through a closure class that receives
        // both the decor view and this activity.
        addViewObserver()

        // Both presenters must be bound before handleLaunchIntent, which may call onNewIntent and
        // read their state.
        presenter.onViewAttached(this)
        navigationPresenter.bindView(this)

        // Evaluated after the views and presenters are set up, and read later by onResume.
        restoringState = savedInstanceState != null

        // A malformed launch intent must not crash startup; the catch logs the class of the target
        // extra and records the exception instead.
        try {
            handleLaunchIntent()
        } catch (e: Exception) {
            val target = intent.getParcelableExtra<Intent>("extra_target_intent")
            Logger.logWithTag(target?.javaClass.toString(), "intent class: ")
            Logger.recordException(e)
        }
    }

    private fun addViewObserver() {
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnPreDrawListener(HomeActivityAddViewObserverClosure(decorView, this))
    }

    /**
     * Closing is staged: first an open FAB menu is closed; otherwise, on any tab other than the
     * first, the bar switches to tab 0; only on tab 0 does closeScreen end the activity. So a call
     * to finish() from anywhere may not close the screen.
     */
    override fun finish() {
        if (presenter.navigationFabOpen) {
            presenter.closeNavigationFab()
        } else if (presenter.view.binding.bottomNavigationBar.currentItem == 0) {
            presenter.view.closeScreen()
        } else {
            val index = 0
            // Passing true to setCurrentItem also notifies the tab listener, so the pager follows
            // the bar.
            presenter.view.binding.bottomNavigationBar.setCurrentItem(index, true)
        }
    }

    /**
     * Calls the base finish directly, bypassing the staged override above.
     */
    private fun closeScreen() {
        super.finish()
    }

    /**
     * Dispatches results by request code; super is called after every branch, including unknown
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            5 -> {
                // QR code scan result
                val single = presenter.qrScannerResultHandler.handleScanResult(requestCode, resultCode, data)
                // The handler's single is subscribed with an empty callback and added to the
                // presenter's subscriptions, which onPause clears.
                presenter.subscriptions.add(single.subscribeWith {})
            }
            9 -> {
                // Refreshes the me fragment whatever the result code.
                presenter.view.meFragment?.refreshData()
            }
            17 -> {
                // An edited item replaces its copy in both the community and me fragments;
                // skipStateReset is set first so the me fragment keeps the change instead of
                // resetting its state.
                if (data != null && data.hasExtra("extra_stream_item") && resultCode == RESULT_OK) {
                    val streamItem = data.getSerializableExtra("extra_stream_item") as StreamItem?

                    if (streamItem != null) {
                        presenter.view.getCommunityFragment()?.updateStreamItem(streamItem)

                        val meFragment = presenter.view.meFragment
                        if (meFragment != null) {
                            meFragment.skipStateReset = true
                            meFragment.viewModel?.replaceStreamItem(streamItem)
                        }
                    }
                }

                // A deleted item is removed only from the me fragment's view model.
                if (data != null && data.hasExtra("extra_deleted_stream_item") && resultCode == RESULT_OK) {
                    val streamItem = data.getSerializableExtra("extra_deleted_stream_item") as StreamItem?

                    if (streamItem != null) {
                        val meFragment = presenter.view.meFragment
                        if (meFragment != null) {
                            meFragment.skipStateReset = true
                            meFragment.viewModel?.removeStreamItem(streamItem)
                        }
                    }
                }
            }
            24 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // Here the modified data is nested in a bundle under the flow data extra; a
                    // null modifiedData is still passed on to the redirect.
                    val bundle = data.getBundleExtra("extra_flow_data")
                    if (bundle != null) {
                        val modifiedData = bundle.getSerializable("extra_diary_modified_data") as DiaryModifiedActivitiesData?

                        presenter.view.setMyPlanFlags()

                        presenter.redirectToDiaryData(modifiedData)
                    }
                }
            }
            34 -> {
                // Leads the user to the my plan tab on the returned day
                if (resultCode == RESULT_OK && data != null) {
                    val timeStamp = data.getSerializableExtra("extra_timestamp")

                    if (timeStamp is Timestamp) {
                        val diaryModifiedData = DiaryModifiedActivitiesData(timeStamp)
                        val redirectData = CalendarWidget.RedirectData(diaryModifiedData, false)

                        val view = presenter.view
                        if (view::navigationPresenter.isInitialized) {
                            for ((index, navItem) in view.navigationPresenter.navigationItems.withIndex()) {
                                val fragmentAsMyPlan = navItem.fragment
                                if (fragmentAsMyPlan is HomeMyPlanFragment) {
                                    view.binding.bottomNavigationBar.setCurrentItem(index)

                                    fragmentAsMyPlan.presenter?.let {
                                        it.handleRedirect(redirectData)
                                    } ?: run { fragmentAsMyPlan.pendingRedirect = redirectData }
                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val modifiedData = data.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?

                    presenter.view.setMyPlanFlags()

                    // Falls back to the diary redirect for missing data, multi-day plans or days
                    // other than today; a single-day plan for today opens its training details
                    // directly instead.
                    if (modifiedData == null || modifiedData.isMultiDayPlan || !modifiedData.timestamp.isToday) {
                        presenter.redirectToDiaryData(modifiedData)
                    } else {
                        val planInstanceLocalId = modifiedData.planInstanceLocalId
                        val planInstanceRemoteId = modifiedData.planInstanceRemoteId
                        presenter.openTrainingDetails(
                            modifiedData.timestamp,
                            modifiedData.diaryViewType,
                            planInstanceLocalId,
                            planInstanceRemoteId
                        )
                    }
                }
            }
            // Builds diary data for a video workout from the returned config, defaulting the
            // timestamp to now when the config has none.
            36 -> {
                if (resultCode == RESULT_OK && data != null) {
                    presenter.view.setMyPlanFlags()

                    val videoWorkoutDetailActivityConfig =
                        data.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config

                    val timestamp = videoWorkoutDetailActivityConfig.timestamp ?: Timestamp.Factory.now()
                    val diaryViewType = DiaryViewType.VIDEO_WORKOUT
                    val videoAddedType = 1
                    val videoId = videoWorkoutDetailActivityConfig.videoId
                    val modifiedData = DiaryModifiedActivitiesData(
                        timestamp,
                        diaryViewType,
                        videoAddedType,
                        videoId = videoId
                    )

                    presenter.redirectToDiaryData(modifiedData)
                }
            }
            21 -> {
                // Logs an analytics event for the changed metric type
                if (resultCode == RESULT_OK && data != null) {
                    val metricType = data.getStringExtra("extra_metric_type")

                    if (metricType != null) {
                        val analyticsParams: AnalyticsParameterBuilder = AnalyticsParameterBuilder()
                        analyticsParams.addParameter(AnalyticsParameterEvent.METHOD, "modify")
                        analyticsParams.addParameter(AnalyticsParameterEvent.SOURCE, "calendar")
                        analyticsParams.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, metricType)
                        presenter.analyticsInteractor.trackActionWithBuilder(
                            AnalyticsEvent.ACTION_HABIT_PROGRESS_CHANGED,
                            analyticsParams
                        )
                    }
                }
            }
            // 30 forwards only successful results, while 31 and 32 forward every result code to
            // the presenter.
            30 -> {
                if (resultCode == RESULT_OK) {
                    presenter.onActivityDetailResult(resultCode, data)
                }
            }
            31 -> {
                presenter.onActivityBrowserResult(resultCode, data)
            }
            32 -> {
                presenter.onActivityDetailResult(resultCode, data)
            }
            39 -> {
                // Runs for any result other than cancelled. The compose screen is told whether the
                // tab saved in the launch intent, default 0, holds the community fragment.
                if (pictureUri != null && resultCode != RESULT_CANCELED) {
                    val fromCommunity =
                        navigationItems[intent.getIntExtra("extra_selected_tab_position", 0)].contentFragment is HomeCommunityFragment

                    try {
                        presenter.navigator.openComposePost(pictureUri, fromCommunity)
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.custom_picture_error),
                            Toast.LENGTH_LONG
                        ).show()
                        Logger.recordException(e)
                    }
                }
            }
            // The picked content URI is passed as is; the compose call runs only when data is
            // present.
            40 -> {
                val fromCommunity =
                    navigationItems[intent.getIntExtra("extra_selected_tab_position", 0)].contentFragment is HomeCommunityFragment

                if (data != null) {
                    presenter.navigator.openComposePost(data.data, fromCommunity)
                }
            }
            // Batch form of request code 17: each returned item replaces its copy in the community
            // and me fragments.
            41 -> {
                if (data != null && data.hasExtra("extra_stream_items") && resultCode == RESULT_OK) {
                    @Suppress("UNCHECKED_CAST")
                    val streamItems = data.getSerializableExtra("extra_stream_items") as List<StreamItem>?

                    if (streamItems != null) {
                        val homePresenter = presenter
                        for (streamItem in streamItems) {
                            homePresenter.view.getCommunityFragment()?.updateStreamItem(streamItem)

                            val meFragment = homePresenter.view.meFragment
                            if (meFragment != null) {
                                meFragment.skipStateReset = true
                                meFragment.viewModel?.replaceStreamItem(streamItem)
                            }
                        }
                    }
                }
            }
            998 -> {
                // Avatar picked from the gallery
                if (data != null && resultCode != RESULT_CANCELED) {
                    // Decoding and resizing run on the calling thread; only adding the image to
                    // the me fragment is launched in lifecycleScope. A null data URI throws inside
                    // the try and ends in the error toast.
                    try {
                        val bitmap = BitmapResizer.resize(
                            decodeBitmapFromResolver(contentResolver, data.data!!)
                        )

                        lifecycleScope.launch {
                            presenter.view.meFragment?.addImage(
                                bitmap
                            )
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.custom_picture_error),
                            Toast.LENGTH_LONG
                        ).show()
                        Logger.recordException(e)
                    }
                }
            }
            // Same flow as 998, but the image is read from pictureUri, the camera output location,
            // rather than from the result intent.
            999 -> {
                // Avatar taken with the camera
                val uri = pictureUri
                if (uri != null && resultCode != RESULT_CANCELED) {
                    try {
                        val bitmap = BitmapResizer.resize(
                            decodeBitmapFromResolver(contentResolver, uri)
                        )

                        lifecycleScope.launch {
                            presenter.view.meFragment?.addImage(
                                bitmap
                            )
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.custom_picture_error),
                            Toast.LENGTH_LONG
                        ).show()

                        Logger.recordException(e)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles three cases in order: a calendar day extra, a me tab page extra, and any other
     * intent, which is started as a new activity. This last branch is how handleLaunchIntent opens
     * a notification target.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The calendar extra is cast to Timestamp without a null check, so callers must put a
        // Timestamp under this key, as createCalendarWidgetDayIntent does.
        if (intent.hasExtra(EXTRA_OPEN_ON_CALENDAR_WIDGET_DAY)) {
            val upcomingDay = intent.getSerializableExtra(EXTRA_OPEN_ON_CALENDAR_WIDGET_DAY) as Timestamp
            val shouldOpenMonthView = intent.getBooleanExtra(EXTRA_OPEN_ON_CALENDAR_WIDGET_MONTH_VIEW, false)
            val amountOfActivities = intent.getIntExtra(EXTRA_AMOUNT_OF_ACTIVITIES_ADDED, 0)

            val hasNavigationItems: Boolean =
                ::navigationPresenter.isInitialized && !navigationPresenter.navigationItems.isEmpty()

            // A positive count selects the activities view with that count, e.g. 2 builds
            // ACTIVITIES data for 2 items; 0 or a missing extra keeps only the day.
            val diaryModifiedData = if (amountOfActivities > 0) {
                DiaryModifiedActivitiesData(upcomingDay, DiaryViewType.ACTIVITIES, amountOfActivities)
            } else {
                DiaryModifiedActivitiesData(upcomingDay)
            }
            val redirectData = CalendarWidget.RedirectData(diaryModifiedData, shouldOpenMonthView)

            // With tabs available the my plan tab is selected now; otherwise the redirect waits in
            // pendingRedirect, and a later redirect overwrites an earlier one.
            if (hasNavigationItems) {
                presenter.view.setMyPlanFlags()

                val view = presenter.view
                if (view::navigationPresenter.isInitialized) {
                    for ((index, navItem) in view.navigationPresenter.navigationItems.withIndex()) {
                        val fragmentAsMyPlan = navItem.fragment
                        if (fragmentAsMyPlan is HomeMyPlanFragment) {
                            view.binding.bottomNavigationBar.setCurrentItem(index)

                            fragmentAsMyPlan.presenter?.let { it.handleRedirect(redirectData) }
                                ?: run { fragmentAsMyPlan.pendingRedirect = redirectData }
                        }
                    }
                }
            } else {
                // Handled in onResume() once the tabs are available
                pendingRedirect = redirectData
            }
        } else if (intent.hasExtra(EXTRA_OPEN_ME_TAB_PAGE)) {
            // A missing page becomes an empty string and a missing achievement id becomes 0; when
            // no tabs are built yet, this request is dropped rather than deferred.
            var page = intent.getStringExtra(EXTRA_OPEN_ME_TAB_PAGE)

            page = page ?: ""
            val achievementId = intent.getLongExtra(EXTRA_ACHIEVEMENT_ID, 0)

            if (::navigationPresenter.isInitialized && !navigationPresenter.navigationItems.isEmpty()) {
                val view = presenter.view
                if (view::navigationPresenter.isInitialized) {
                    for ((index, navItem) in view.navigationPresenter.navigationItems.withIndex()) {
                        val fragmentAsMe = navItem.fragment
                        if (fragmentAsMe is HomeMeFragment) {
                            view.binding.bottomNavigationBar.setCurrentItem(index)

                            fragmentAsMe.onMeTabSelected(achievementId, page)
                        }
                    }
                }
            }
        } else {
            startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()

        // The sync on resume checks the process lifecycle, which leaves STARTED when the app goes
        // to the background.

        presenter.subscriptions.clear()
    }

    /**
     * Tabs are rebuilt first, so the clamping and the pending redirect below see the current tab
     * list.
     */
    override fun onResume() {
        super.onResume()

        navigationPresenter.rebuildTabs()

        presenter.onViewResumed()
        applyPrimaryColors()

        // After a restore, re-selects the bar's current item, clamped to the last tab (e.g. item 4
        // with 3 tabs becomes 2), and moves the pager to match.
        if (restoringState && binding.bottomNavigationBar.itemsCount > 0) {
            val clampedIndex = min(binding.bottomNavigationBar.currentItem, binding.bottomNavigationBar.itemsCount - 1)

            binding.bottomNavigationBar.setCurrentItem(clampedIndex)
            binding.viewPager.setCurrentItem(clampedIndex)
        }

        // Apply the pending redirect to the my plan tab
        val redirectData = pendingRedirect
        if (redirectData != null) {
            // Cleared before applying so that each deferred redirect runs only once.
            pendingRedirect = null
            presenter.view.setMyPlanFlags()

            val view = presenter.view
            if (view::navigationPresenter.isInitialized) {
                for ((index, navItem) in view.navigationPresenter.navigationItems.withIndex()) {
                    val fragmentAsMyPlan = navItem.fragment
                    if (fragmentAsMyPlan is HomeMyPlanFragment) {
                        view.binding.bottomNavigationBar.setCurrentItem(index)

                        fragmentAsMyPlan.presenter?.let {
                            it.handleRedirect(redirectData)
                        } ?: run { fragmentAsMyPlan.pendingRedirect = redirectData }
                    }
                }
            }
        }
    }

    // Sets the colors of the bottom navigation based on the primary color of the brand.
    fun applyPrimaryColors() {
        // Reapplied on each resume, so the accent follows the brand color resolved at that time
        // while inactive tabs stay grey.
        binding.bottomNavigationBar.setAccentColor(primaryColor.resolveColor())
        binding.bottomNavigationBar.setInactiveColor(
            ContextCompat.getColor(
                this@HomeActivity,
                R.color.primary_grey
            )
        )
    }

    /**
     * Set the amount of notifications displayed on the icon for a specific tab.
     * @param index index of the tab.
     * @param amount amount of notifications to be displayed.
     */
    fun setTabBadge(index: Int, amount: Int) {
        // Clamp index to the number of tabs
        val newIndex = min(index, binding.bottomNavigationBar.itemsCount - 1)
        // A positive amount shows its number, e.g. 3 shows "3"; zero or negative amounts set an
        // empty string, which leaves the badge without text.
        if (amount > 0) {
            binding.bottomNavigationBar.setNotification(
                amount.toString(),
                newIndex
            )
        } else {
            binding.bottomNavigationBar.setNotification("", newIndex)
        }
    }

    /**
     * The sheet appears after a delay, inside lifecycleScope, so the pending show is cancelled if
     * the activity is destroyed first.
     */
    fun showAiCoachPromotion() {
        lifecycleScope.launch {
            delay(1000L)
            aiCoachPromotionFragment.showBottomSheetFragment(binding.coordinatorLayout)
        }
    }

    fun showCommunityRedesignPromotion() {
        lifecycleScope.launch {
            // This promotion waits twice as long as the others before showing.
            delay(2000L)
            communityRedesignPromotionFragment.showBottomSheetFragment(binding.coordinatorLayout)
        }
    }

    fun showObvadorPromotion() {
        lifecycleScope.launch {
            delay(1000L)
            obvadorPromotionFragment.showBottomSheetFragment(binding.coordinatorLayout)
        }
    }

    fun showHealthConnectPromotion() {
        lifecycleScope.launch {
            delay(1000L)
            healthConnectPromotionFragment.showBottomSheetFragment(binding.coordinatorLayout)
        }
    }

    companion object {
        const val EXTRA_OPEN_ON_CALENDAR_WIDGET_DAY = "extra_open_on_calendar_widget_day"

        const val EXTRA_OPEN_ME_TAB_PAGE = "extra_open_me_tab_page"
        const val EXTRA_ACHIEVEMENT_ID = "extra_achievement_id"
        const val EXTRA_AMOUNT_OF_ACTIVITIES_ADDED = "extra_amount_of_activities_added"

        /**
         * Private because only createCalendarWidgetDayIntent writes it and only onNewIntent reads
         * it.
         */
        private const val EXTRA_OPEN_ON_CALENDAR_WIDGET_MONTH_VIEW =
            "extra_open_on_calendar_widget_month_view"

        /**
         * Builds the intent that onNewIntent's calendar branch reads. CLEAR_TOP with SINGLE_TOP
         * clears any activities above an existing instance, so that instance receives the intent
         * in onNewIntent.
         */
        fun createCalendarWidgetDayIntent(
            context: Context,
            upcomingDay: Timestamp,
            openOnMonthView: Boolean,
            amountOfActivitiesAdded: Int
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra(
                    EXTRA_OPEN_ON_CALENDAR_WIDGET_DAY,
                    upcomingDay
                )
                putExtra(
                    EXTRA_AMOUNT_OF_ACTIVITIES_ADDED,
                    amountOfActivitiesAdded
                )
                putExtra(
                    EXTRA_OPEN_ON_CALENDAR_WIDGET_MONTH_VIEW,
                    openOnMonthView
                )

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

        /**
         * Sets only the opened-from-notification flag; handleLaunchIntent reads it only for
         * ACTION_VIEW intents that also carry a target intent.
         */
        fun createNotificationIntent(context: Context, show: Boolean): Intent {
            return Intent(context, HomeActivity::class.java)
                .apply { putExtra("extra_opened_from_notification", show) }
        }
    }
}
