/*
 * Holds the injected services the explore tab reads and runs its pull-to-refresh.
 * HomeExploreFragment sets itself as view in onViewCreated and reads userDetails,
 * analyticsInteractor, searchInteractor and lastUserId directly, so view must be set before
 * onSwipeToRefresh runs.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeExplorePresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var searchInteractor: ExploreSearchInteractor

    @Inject
    lateinit var navigator: Navigator

    lateinit var view: HomeExploreFragment

    /**
     * Club id seen at the last tab selection; stays null until a selection with a positive club
     * id.
     */
    var lastUserId: Long? = null

    fun onSwipeToRefresh() {
        coroutineScope.launch {
            view.refreshExploreWidgets()
            // The spinner is hidden after a fixed 400 ms, not when the widgets finish loading.
            delay(400)
            view.binding.brandAwareSwipeRefreshLayout.isRefreshing = false
        }
    }

    interface View
}
