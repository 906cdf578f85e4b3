package velrato.android.virtuagym.presentation.screen.coach.home.view

import android.app.Activity
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import javax.inject.Inject

class CoachHomeScreenTabsInteractor @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Each tab stays null until it is assigned, so callers must handle null. The feed tab's
     * content fragment is cast to CoachHomeFeedFragment.
     */
    var clientsTab: BottomNavigationItem? = null
    var feedTab: BottomNavigationItem? = null
    var calendarTab: BottomNavigationItem? = null
    var mealsTab: BottomNavigationItem? = null
    var profileTab: BottomNavigationItem? = null

    val tabs: ArrayList<BottomNavigationItem> = ArrayList()
}
