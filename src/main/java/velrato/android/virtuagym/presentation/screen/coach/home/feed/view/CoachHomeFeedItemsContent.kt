/*
 * Fills the feed's lazy list. invoke always adds the title item first and then follows exactly one
 * branch, chosen from the state. If a no-content reason is set, it adds two items built from the
 * constraints scope and from the state with the primary colour. Otherwise, a successful
 * social-update result adds one item per client update, plus a trailing item while the next page
 * loads, and a loading result adds two items. Any other result leaves only the title. The class
 * mostly carries the dependencies each per-update item needs and passes them along unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState.NoContentReason
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import kotlinx.coroutines.CoroutineScope

class CoachHomeFeedItemsContent(
    private val state: CoachHomeFeedState,
    private val constraintsScope: BoxWithConstraintsScope,
    private val primaryColor: Color,
    private val viewModel: CoachHomeFeedViewModel,
    private val imageLoader: ImageLoader,
    private val accentColor: Color,
    private val deeplinkHandler: DeeplinkHandler,
    private val pollApiRepository: PollApiRepository,
    private val durationFormatter: DurationFormatter,
    private val dateFormatter: DateFormatter,
    private val coroutineScope: CoroutineScope,
    private val activity: CoachHomeActivity
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.run {
            item(content = feedTitleLambda)
            when {
                // This check comes first, so a set no-content reason hides the updates even when
                // the result is Success.
                state.noContentReason != NoContentReason.NONE -> {
                    item(content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x1(constraintsScope))
                    item(content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x2(state, primaryColor))
                }

                state.socialUpdateApiResult is ApiResult.Success -> {
                    // Items follow the order of clientUpdates and are given no key, so each one is
                    // identified by its position in the list.
                    state.clientUpdates.forEach { update: SocialUpdate ->
                        item(
                            content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x3x1(
                                update,
                                viewModel,
                                imageLoader,
                                primaryColor,
                                accentColor,
                                deeplinkHandler,
                                pollApiRepository,
                                durationFormatter,
                                dateFormatter,
                                coroutineScope,
                                activity
                            )
                        )
                    }
                    // The loading-more item is added after every update, so it always sits at the
                    // bottom; it never appears in the no-content or loading branches.
                    if (state.isLoadingNextPage) {
                        item(content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x4(primaryColor))
                    }
                }

                // Loading is checked after Success; any other ApiResult falls through every branch
                // and adds nothing.
                state.socialUpdateApiResult is ApiResult.Loading -> {
                    item(content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x5(constraintsScope))
                    item(content = CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x6(primaryColor))
                }
            }
        }
    }
}
