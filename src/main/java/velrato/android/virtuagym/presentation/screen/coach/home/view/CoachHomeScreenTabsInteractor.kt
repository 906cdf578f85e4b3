/*
 * Builds the coach home screen's bottom navigation items, each with a fragment, a title from the
 * injected activity's string resources and an icon drawable. generateTabs empties and refills the
 * shared tabs list and the named tab fields on every call, then hands out a copy. The library tab
 * is added to the list but has no named field.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedFragment
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class CoachHomeScreenTabsInteractor @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    var clientsTab: BottomNavigationItem? = null
    var feedTab: BottomNavigationItem? = null
    var calendarTab: BottomNavigationItem? = null
    var mealsTab: BottomNavigationItem? = null
    var profileTab: BottomNavigationItem? = null

    /**
     * Holds only the items from the latest generateTabs call, in display order: 4 items without a
     * club schedule, 5 with one.
     */
    val tabs: ArrayList<BottomNavigationItem> = ArrayList()

    /**
     * Builds a new set of tabs, each with a new fragment: clients first, then the feed, the club
     * schedule (only when a club has one), the library and the profile.
     */
    fun generateTabs(): ArrayList<BottomNavigationItem> {
        // Without this, repeated calls would append a second set of tabs to the old one.
        tabs.clear()
        clientsTab = createItem(CoachHomeClientListFragment(), R.string.tab_clients, R.drawable.ic_tab_clients).also { tabs.add(it) }
        feedTab = createItem(CoachHomeFeedFragment(), R.string.tab_feed, R.drawable.ic_tab_feed).also { tabs.add(it) }
        // The check goes through ClubFeatures itself, not the injected clubFeatures field. When it
        // is false, calendarTab becomes null, so callers must null-check it.
        calendarTab = if (ClubFeatures.hasAnySchedule()) {
            createItem(ClubWebSchedule(), R.string.tab_schedule, R.drawable.ic_tab_schedule).also { tabs.add(it) }
        } else {
            null
        }
        tabs.add(createItem(CoachHomeLibraryFragment(), R.string.tab_library, R.drawable.ic_tab_library))
        profileTab = createItem(CoachHomeAccountFragment(), R.string.tab_profile, R.drawable.ic_tab_profile).also { tabs.add(it) }
        // A copy is returned, so changes the caller makes to the result do not alter the
        // interactor's list.
        return ArrayList(tabs)
    }

    /**
     * The fragment must implement BottomNavItemView, or the cast throws ClassCastException. The
     * same title string is passed both as the title and as the last argument.
     */
    private fun createItem(fragment: Fragment, titleRes: Int, iconRes: Int): BottomNavigationItem {
        val title = activity.getString(titleRes)
        return BottomNavigationItem(
            fragment as BottomNavigationItem.BottomNavItemView,
            title,
            ContextCompat.getDrawable(activity, iconRes),
            title
        )
    }
}
