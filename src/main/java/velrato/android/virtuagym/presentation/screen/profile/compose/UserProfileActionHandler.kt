/*
 * Wraps one of two behaviours in a single (Int) -> Unit so it can be passed wherever an index
 * callback is expected. The action number picks the branch, and receiver and payload are cast to
 * whatever that branch needs. If they are built with the wrong types for that action, the call
 * fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Action 0 forwards the selected index to the header callback; any other action tracks and stores the selected tab page
public class UserProfileActionHandler(val action: Int, val receiver: Any, val payload: Any) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (action) {
            // The callback runs inside a coroutine launched in the receiver scope, so it happens
            // after invoke returns, not during it.
            0 -> (receiver as CoroutineScope).launch {
                // This local shadows the action field, which is no longer needed once the branch
                // is chosen.
                val action = (payload as (Int) -> Unit)
                action(p1)
            }

            else -> {
                val pages = (payload as UserProfileState).pages
                // p1 is used directly as an index into pages, so it has to be a position the
                // state's pages hold.
                val page = pages[p1]
                val viewModel = (receiver as UserProfileViewModel)
                val analyticsParameters = AnalyticsParameterBuilder()
                analyticsParameters.addParameter(
                    AnalyticsParameterEvent.CONTENT_TYPE,
                    page.analyticsContentType
                )
                // The tab-switch event is sent before currentPage changes, and it carries the
                // content type of the page being switched to.
                viewModel.analyticsInteractor.trackActionWithBuilder(
                    AnalyticsEvent.ACTION_USER_PROFILE_TAB_SWITCHED,
                    analyticsParameters
                )
                viewModel.currentPage = page
            }
        }
    }
}
