/*
 * Keeps the coach home screen's navigation state (selected tab, last viewed items and id) and
 * pushes edited feed items into the feed tab's view model. updateFeedItems does not use this
 * presenter's own tabs interactor: it goes through the activity's presenter, finds the feed tab's
 * fragment and rewrites the clientUpdates list in its feed state.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import javax.inject.Inject

class CoachHomeNavigationPresenter @Inject constructor() : Presenter() {
    lateinit var view: CoachHomeActivity
    var selectedTabIndex = 0
    var lastViewedItems: List<BottomNavigationItem> = listOf()
    var lastViewedId: Long = -1

    @Inject
    lateinit var homeScreenTabsInteractor: CoachHomeScreenTabsInteractor

    @Inject
    lateinit var coachIabInteractor: CoachIabInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    interface View

    fun updateFeedItems(updatedFeedItems: List<StreamItem>) {
        for (updatedFeedItem in updatedFeedItems) {
            // The cast uses `as`, not `as?`, so a feed tab whose content fragment is not a
            // CoachHomeFeedFragment throws instead of being skipped.
            val feedFragment = view.presenter?.homeScreenTabsInteractor?.feedTab?.let {
                it.contentFragment as CoachHomeFeedFragment
            }

            feedFragment?.let {
                it.ignoreNextUpdate = true
                it.viewModel?.let { viewModel ->
                    // replace the client update that has the same remote id as the updated item
                    val clientUpdates = (viewModel.state.value as CoachHomeFeedState).clientUpdates.map { update ->
                        if (update.remoteId == updatedFeedItem.socialUpdate.remoteId) {
                            updatedFeedItem.socialUpdate
                        } else {
                            update
                        }
                    }
                    // The state is read again on each loop pass, so the replacements from earlier
                    // items in the same call are kept in the copy.
                    viewModel.setState((viewModel.state.value as CoachHomeFeedState).copy(clientUpdates = clientUpdates))
                }
            }
        }
    }
}
