/*
 * When run, looks up the tapped page, saves its name as the selected social tab, and sends a
 * tab-switch analytics event with that page's content type.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState

import kotlinx.coroutines.CoroutineScope

/** Stores the selected social tab and reports the tab switch to analytics. */
internal class HomeCommunityScreenHomeCommunityScreenClosure7x2x1x3x6x1x1(
    private val viewModel: CommunityViewModel,
    private val state: CommunityState,
    private val pageIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the state and pageIndex captured when this block was created, so pageIndex must
        // still be valid for that pages list.
        val page = state.pages[pageIndex]
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, page.analyticsContentType)
        // The saved value is the constant's name, so renaming a page constant changes what gets
        // stored under this key.
        VelratoAppBase.prefs.setString("profile.selected_social_tab", page.name)
        // The builder is filled first, so the event carries the page's content type parameter.
        viewModel.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HOME_SOCIAL_TAB_SWITCHED, builder)
    }
}
