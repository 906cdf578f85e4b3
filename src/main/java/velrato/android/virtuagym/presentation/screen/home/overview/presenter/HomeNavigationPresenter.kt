/*
 * Owns the home screen's tab list and selection and pushes changes into HomeActivity. bindView
 * must come first: it stores the view and subscribes to finished syncs, each of which refreshes
 * the unread badge. rebuildTabs regenerates the tabs only when the user or club has changed, and
 * selectTab moves the pager and notifies the affected tab fragments. Both paths keep
 * selectedTabIndex as the index of the tab last shown.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import kotlinx.coroutines.launch
import velrato.android.common.data.CoroutineBus
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeEmptyFragment
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject
import kotlin.math.min

/**
 * Keeps the tabs of the home screen: builds them for the signed-in user and club, switches between
 * them and shows the unread notification count on the me tab.
 */
class HomeNavigationPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var homeScreenTabsInteractor: HomeScreenTabsInteractor

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var syncBus: SyncBus

    lateinit var view: HomeActivity

    var navigationItems: ArrayList<BottomNavigationItem> = ArrayList()

    val items: List<BottomNavigationItem>
        get() = navigationItems

    /**
     * Never points at the empty FAB slot, because selectTab returns before updating it for that
     * tab.
     */
    var selectedTabIndex = 0

    /**
     * The user and club the tabs were built for; the tabs are built again when either changes.
     */
    private var builtFor: Pair<Int, Long>? = null

    interface View

    fun bindView(view: HomeActivity) {
        this.view = view
        onViewCreated()
    }

    private fun onViewCreated() {
        CoroutineBus.subscribe(SyncBus.syncFinishedEvents, coroutineScope) { updateNotificationBadge() }
    }

    fun rebuildTabs() {
        val userDetails = homeScreenTabsInteractor.userDetails
        val current = Pair(userDetails.userId, userDetails.clubId)
        // Example: the first call finds an empty list and builds the tabs; a later call for the
        // same user and club skips the rebuild; a change from club 3 to club 4 rebuilds them.
        if (navigationItems.isEmpty() || builtFor != current) {
            builtFor = current
            navigationItems = homeScreenTabsInteractor.generateTabs()
            selectedTabIndex = 0

            // The old fragments are removed before the view receives the new items and sets up its
            // pager again.
            view.removeAllFragments()
            view.navigationItems = navigationItems
            view.binding.bottomNavigationBar.removeAllItems()
            view.binding.bottomNavigationBar.addItems(navigationItems.toList())
            view.setupViewPager()
            view.binding.bottomNavigationBar.setCurrentItem(0, false)
            view.binding.viewPager.currentItem = 0
        }
        // The badge is refreshed on every call, whether or not the tabs were rebuilt.
        updateNotificationBadge()
    }

    fun selectTab(position: Int, wasSelected: Boolean) {
        if (navigationItems.isEmpty()) {
            return
        }
        // Capped at the last index: with five tabs, position 7 selects index 4.
        val newIndex = min(position, navigationItems.size - 1)
        val newTab = navigationItems[newIndex]
        // The slot under the navigation FAB has no content of its own.
        if (newTab.contentFragment is HomeEmptyFragment) {
            // Resets the bar to the tab that is still shown; selectedTabIndex stays unchanged.
            view.binding.bottomNavigationBar.setCurrentItem(selectedTabIndex, false)
            return
        }

        view.binding.viewPager.setCurrentItem(newIndex, false)
        view.intent.putExtra("extra_selected_tab_position", newIndex)

        val newView = newTab.contentFragment as BottomNavigationItem.BottomNavItemView
        // A reselect only notifies the current tab; a switch notifies the old tab first and then
        // the new one.
        if (wasSelected) {
            newView.onReselected()
        } else {
            val oldTab = navigationItems[min(selectedTabIndex, navigationItems.size - 1)]
            (oldTab.contentFragment as BottomNavigationItem.BottomNavItemView).onUnselected()
            newView.onSelected()
        }
        selectedTabIndex = newIndex
    }

    private fun updateNotificationBadge() {
        coroutineScope.launch {
            val amount = notificationRepository.findUnviewedAmount()
            // Found by identity against meNavItem from the latest build; the result is -1 when
            // that item isn't in the list, and then no badge is set.
            val meIndex = navigationItems.indexOfFirst { it === homeScreenTabsInteractor.meNavItem }
            if (meIndex >= 0) {
                view.setTabBadge(meIndex, amount)
            }
        }
    }
}
