/*
 * Runs a coach home screen whose pages come from a list of bottom-navigation items, shown in a
 * pager that is kept in step with an AHBottomNavigation bar. onCreate injects dependencies, styles
 * the bar and attaches an adapter with no pages yet. Each onResume builds the tabs again whenever
 * the presenter's interactor reports a club id different from the stored one, then replaces every
 * fragment and the adapter. Tab taps move both the pager and the bar, tell the old and new tab
 * views what happened, and log an analytics event. Activity results are sent by request code to
 * the library, schedule, clients or feed handling, and finish() works through the FAB menu and the
 * first tab before it leaves.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view

import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedFragment
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem.BottomNavItemView
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachHomeBinding
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Implements the presenter's view contract and listens for bar taps; presenter.view points back
 * here, so the presenter reaches the binding through this activity.
 */
@StabilityInferred(parameters = 0)
class CoachHomeActivity : FitnessBaseActivity(), CoachHomeNavigationPresenter.View, AHBottomNavigation.OnTabSelectedListener {
    @Inject
    lateinit var presenter: CoachHomeNavigationPresenter

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * With LazyThreadSafetyMode.NONE there is no locking; the binding is inflated on first access,
     * which is the setContentView call in onCreate.
     */
    val binding: ActivityCoachHomeBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCoachHomeBinding.inflate(layoutInflater) }

    /**
     * A new adapter is assigned each time initViewPager runs.
     */
    lateinit var homeAdapter: HomeAdapter
    /**
     * Empty until onResume generates tabs; HomeAdapter.getCount reads this list, so the pager has
     * no pages before then.
     */
    var navigationItems = listOf<BottomNavigationItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode for the app regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setContentView(binding.root)

        Injector.getActivityComponent(this).injectCoachHomeActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        window.navigationBarColor = ContextCompat.getColor(this, com.brightcove.player.R.color.white)

        initViewPager()

        // On API 35 and above the bar's height becomes the bottom_navigation_height dimension plus
        // the system navigation bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val height = resources.getDimension(R.dimen.bottom_navigation_height) + UIExtensionsUtils.getNavigationBarHeight(this)
            binding.bottomNavigation.layoutParams.height = height.toInt()
        }

        binding.bottomNavigation.apply {
            setForceTint(true)
            setBehaviorTranslationEnabled(false)
            setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            setDefaultBackgroundColor(Color.TRANSPARENT)
            setAccentColor(primaryColor.resolveColor())
            setOnTabSelectedListener(this@CoachHomeActivity)
        }

        // Drops fragments the framework restored from saved state; otherwise HomeAdapter.getItem
        // would return them by index in place of the current tab content.
        removeAllFragments()

        // Set last; onTabSelected returns early until the presenter is injected.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Background sync is started on every resume, whether or not the tabs are rebuilt.
        syncWorkerManager.startSync(FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type)
        val currentUserId = presenter.homeScreenTabsInteractor.userDetails.clubId
        // Rebuild the tabs when the id differs from the one of the last resume
        if (presenter.lastViewedId != currentUserId) {
            val generatedTabs = presenter.homeScreenTabsInteractor.generateTabs()

            // Kept on the presenter because onTabSelected indexes lastViewedItems and not
            // navigationItems.
            presenter.lastViewedItems = generatedTabs

            binding.bottomNavigation.removeAllItems()

            // Must be assigned before initViewPager, because the new adapter takes its page count
            // and content from this list.
            navigationItems = generatedTabs
            binding.bottomNavigation.addItems(generatedTabs.toList())

            // Old fragments are removed before the new adapter exists, so getItem cannot hand back
            // a fragment that belonged to the previous tabs.
            removeAllFragments()
            initViewPager()

            // A negative stored id selects the first tab; otherwise the last tab is selected, for
            // example index 4 when there are 5 items. Passing false as the bar's second argument
            // means no selection callback fires.
            if (presenter.lastViewedId < 0) {
                binding.pager.setCurrentItem(0, false)
                binding.bottomNavigation.setCurrentItem(0, false)
            } else {
                val index = binding.bottomNavigation.itemsCount - 1
                binding.pager.setCurrentItem(index, false)
                binding.bottomNavigation.setCurrentItem(index, false)
            }

            // Saving the id means later resumes with the same id skip the rebuild.
            presenter.lastViewedId = currentUserId
        }

        // The presenter's resume work is launched in its own scope on every resume.
        presenter.coroutineScope.launch(block = CoachHomeNavigationPresenterOnViewResumedClosure(presenter))
    }

    /**
     * commitNow runs each removal synchronously, so the manager is already empty when a new
     * adapter asks for pages.
     */
    fun removeAllFragments() {
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    fun initViewPager() {
        homeAdapter = HomeAdapter(supportFragmentManager)
        binding.pager.adapter = homeAdapter
        // Keeps up to five pages on each side of the current one alive rather than destroying
        // them.
        binding.pager.offscreenPageLimit = 5
        binding.pager.setPagingEnabled(false)
    }

    /**
     * Back handling goes through here: an open FAB menu is closed first, then the user returns to
     * tab 0, and only then does the activity finish.
     */
    override fun finish() {
        // An open FAB menu on the clients tab is closed first instead of leaving the screen
        val clientsTab = navigationItems.firstOrNull()?.contentFragment
        // The FAB menu is only checked when the first item's content is the client list.
        if (clientsTab is CoachHomeClientListFragment && clientsTab.binding.fabMenu.visibility == View.VISIBLE && clientsTab.binding.fabMenu.isOpened) {
            val unwrappedClientsTab = navigationItems.getOrNull(0)?.contentFragment as CoachHomeClientListFragment?
            unwrappedClientsTab?.hideFabMenu()
        } else {
            if (binding.bottomNavigation.currentItem == 0) {
                super.finish()
            } else {
                // With true as the callback flag the bar calls onTabSelected, which also moves the
                // pager.
                binding.bottomNavigation.setCurrentItem(0, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The library and schedule handling below runs only for RESULT_OK; the request-code blocks
        // after it check the result code separately.
        if (resultCode == RESULT_OK) {
            navigationItems.forEach { navItem ->
                if (data != null) {
                    (navItem.contentFragment as? CoachHomeLibraryFragment)?.let { libraryFragment ->
                        when (requestCode) {
                            31 -> libraryFragment.presenter.onActivityBrowserResult(RESULT_OK, data)
                            36 -> {
                                // The number of selected users sets the plural form and the count
                                // shown in the assignment toast.
                                val config = data.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config
                                libraryFragment.showActivitiesAssignedToast(R.plurals.video_workout_assigned_successfully, config.selectedUsers.count())
                            }
                        }
                    }
                }

                // After request 27 the schedule clears its date and event filters, rebuilds its
                // link and reloads the web view.
                if (navItem.contentFragment is ClubWebSchedule && requestCode == 27) {
                    (navItem.contentFragment as ClubWebSchedule).apply {
                        classesLink = buildClassesLink()
                        specificDate = null
                        selectedDate = null
                        eventType = null
                        getWebView().reload()
                    }
                }
            }
        }

        // Request 13 does not check resultCode; any returned uri is passed to the clients tab's
        // presenter to load the contact.
        if (requestCode == 13 && data?.data != null) {
            data.data?.let { uri ->
                presenter.homeScreenTabsInteractor.clientsTab
                        ?.let { navItem -> navItem.contentFragment as CoachHomeClientListFragment }
                        ?.let { clients -> clients.presenter.loadContact(uri) }
            }
        }

        // Request 17 returns one updated stream item and request 41 a list; both are pushed into
        // the feed through updateFeedItems.
        if (requestCode == 17 && data != null && data.hasExtra("extra_stream_item") && resultCode == RESULT_OK) {
            @Suppress("DEPRECATION")
            (data.getSerializableExtra("extra_stream_item") as StreamItem?)?.let { streamItem ->
                presenter.updateFeedItems(listOf(streamItem))
            }
        }

        if (requestCode == 41 && data != null && data.hasExtra("extra_stream_items") && resultCode == RESULT_OK) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            (data.getSerializableExtra("extra_stream_items") as List<StreamItem>?)?.let { streamItems ->
                presenter.updateFeedItems(streamItems)
            }
        }
    }

    /**
     * The same handler serves taps and programmatic selections made with the callback flag set.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (!::presenter.isInitialized) {
            return true
        }
        // Clamp the position to the last available tab
        val maxPosition = binding.bottomNavigation.itemsCount - 1
        // Clamps to the last tab, for example position 6 with 4 items gives 3.
        val p = min(position, maxPosition)

        // Both pager and bar are set without callbacks, so this handler is not entered again.
        presenter.view.binding.pager.setCurrentItem(p, false)
        presenter.view.binding.bottomNavigation.setCurrentItem(p, false)

        // Returns before the fragments are notified while no tabs have been generated yet.
        if (presenter.lastViewedItems.isEmpty()) {
            return true
        }
        // Both indices are clamped against lastViewedItems, which can be shorter than the bar's
        // item list.
        val maxIndex = presenter.lastViewedItems.size - 1
        val oldTabIndex = min(presenter.selectedTabIndex, maxIndex)
        val newTabIndex = min(p, maxIndex)
        val oldTab = presenter.lastViewedItems[oldTabIndex]
        val newTab = presenter.lastViewedItems[newTabIndex]
        presenter.selectedTabIndex = newTabIndex

        // A repeated tap only reports a reselection to the current tab; a change notifies the old
        // tab, then sets the new tab's title and selects it.
        if (wasSelected) {
            (oldTab.fragment as BottomNavItemView).onReselected()
        } else {
            (oldTab.fragment as BottomNavItemView).onUnselected()
            (newTab.fragment as BottomNavItemView).apply {
                setTitle(newTab.title)
                onSelected()
            }
            // The event is chosen by the new tab's content type, and any content not matched here
            // is logged as the schedule tab.
            presenter.analyticsInteractor.trackAction(
                    when (newTab.contentFragment) {
                        is CoachHomeClientListFragment -> AnalyticsEvent.ACTION_HOME_CLIENTS_TAB_CLICKED
                        is CoachHomeFeedFragment -> AnalyticsEvent.ACTION_HOME_FEED_TAB_CLICKED
                        is CoachHomeLibraryFragment -> AnalyticsEvent.ACTION_HOME_LIBRARY_TAB_CLICKED
                        is CoachHomeAccountFragment -> AnalyticsEvent.ACTION_HOME_ACCOUNT_TAB_CLICKED
                        else -> AnalyticsEvent.ACTION_HOME_SCHEDULE_TAB_CLICKED
                    }
            )
        }
        // Returning true lets the bar accept every selection.
        return true
    }

    companion object {}

    inner class HomeAdapter(val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return navigationItems.size
        }

        /**
         * Prefers a fragment already held by the manager at the same index; only when none exists
         * there does it use the item's contentFragment, with the position clamped to the last
         * item.
         */
        override fun getItem(position: Int): Fragment {
            val fragments = fragmentManager.fragments
            if (fragments.isNotEmpty() && position < fragments.size) {
                val fragment: Fragment? = fragments[position]
                if (fragment != null) {
                    return fragment
                }
            }
            val maxPosition = navigationItems.size - 1
            val p = min(maxPosition, position)

            return navigationItems[p].contentFragment
        }

        /**
         * Together with removeAllFragments this means pages are always rebuilt from
         * navigationItems and never from saved pager state.
         */
        override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {
            // don't restore any states
        }
    }
}
