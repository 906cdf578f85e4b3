/*
 * Drives the group search screen by forwarding screen views to analytics and reacting to tapped
 * results from the bus. subscribeSearchGroupsItemClicked must run first, since it sets the view
 * that the click handler reads. A tap either returns the group to the caller or opens its detail
 * page, depending on how the activity was started.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.presenter

import com.google.gson.Gson
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.groupsearch.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.groupsearch.view.GroupSearchActivity
import javax.inject.Inject

class GroupSearchPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var searchGroupsBus: SearchGroupsBus
    @Inject lateinit var navigator: Navigator

    interface SocialSearchView {

    }

    lateinit var view: GroupSearchActivity

    fun trackScreenView(screen: AnalyticsScreen) {
        analyticsInteractor.trackScreenView(screen)
    }

    /**
     * Stores the activity, then collects clicks for as long as coroutineScope is active.
     */
    fun subscribeSearchGroupsItemClicked(view: GroupSearchActivity) {
        this.view = view
        searchGroupsBus.subscribe(SearchGroupsBus.searchGroupsItemClicks, coroutineScope) {
            // A missing flag defaults to false, so the app navigates to the group instead. When
            // the flag is set, the activity's own intent carries the JSON extra back with result
            // code 602.
            if (this.view.intent.getBooleanExtra("extra_is_started_for_result", false)) {
                // Hand the selected group back to the caller as JSON
                val jsonStringOfGroup = Gson().toJson(it)

                this.view.intent.putExtra("extra_social_search_item", jsonStringOfGroup)
                this.view.setResult(602, this.view.intent)
                this.view.finish()
            } else {
                navigator.openGroupDetail(it.groupId)
            }
        }
    }
}
