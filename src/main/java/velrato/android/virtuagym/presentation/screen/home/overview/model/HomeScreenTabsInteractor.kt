/*
 * Builds the home screen's bottom navigation items in a fixed order of five, each with a newly
 * created fragment. The fields keep references to the items of the last build, so callers such as
 * HomeNavigationPresenter can find a tab by identity; these references change on every
 * generateTabs call. The injected context and club features must be set before generateTabs runs,
 * because building reads both.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.model

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeEmptyFragment
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Decides the tabs of the home screen: home, my plan, an empty slot under the navigation FAB,
 * the community (or, without it, explore) and me.
 */
class HomeScreenTabsInteractor @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Replaced on each generateTabs call; an item from an earlier build no longer matches by
     * identity.
     */
    var homeNavItem: BottomNavigationItem? = null
    var myPlanNavItem: BottomNavigationItem? = null

    /**
     * The community tab; null when the club has no community.
     */
    var socialTabNavItem: BottomNavigationItem? = null
    /**
     * Set only by generateTabs; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meNavItem: BottomNavigationItem

    /**
     * Builds a new set of tabs, each with a new fragment.
     */
    fun generateTabs(): ArrayList<BottomNavigationItem> {
        val tabs = ArrayList<BottomNavigationItem>()

        homeNavItem = createItem(CustomHomeScreenFragment(), R.string.tab_home, R.drawable.ic_tab_home).also { tabs.add(it) }
        myPlanNavItem = createItem(HomeMyPlanFragment(), R.string.tab_my_plan, R.drawable.ic_tab_my_plan).also { tabs.add(it) }
        // The middle slot lies under the navigation FAB.
        tabs.add(BottomNavigationItem(HomeEmptyFragment(), "", null, ""))

        // With community off, the explore item goes into the list but into no field, and
        // socialTabNavItem is cleared so no community item from an earlier build remains.
        if (clubFeatures.isCommunityEnabled()) {
            socialTabNavItem = createItem(HomeCommunityFragment(), R.string.tab_community, R.drawable.ic_tab_community).also { tabs.add(it) }
        } else {
            socialTabNavItem = null
            tabs.add(createItem(HomeExploreFragment(), R.string.tab_explore, R.drawable.ic_tab_explore))
        }

        meNavItem = createItem(HomeMeFragment(), R.string.tab_me, R.drawable.ic_tab_me).also { tabs.add(it) }
        return tabs
    }

    private fun createItem(fragment: Fragment, titleRes: Int, iconRes: Int): BottomNavigationItem {
        val title = context.getString(titleRes)
        // The fragment must implement BottomNavItemView or the cast throws ClassCastException; the
        // title string fills both the second and the fourth argument.
        return BottomNavigationItem(
            fragment as BottomNavigationItem.BottomNavItemView,
            title,
            ContextCompat.getDrawable(context, iconRes),
            title
        )
    }
}
