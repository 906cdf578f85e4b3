/*
 * Fills the posts page of a profile as items of a lazy list. It may start with a header item, then
 * shows either a single empty-state item or the posts. After the posts come an optional
 * loading-more item and a final spacer. Colours arrive as Long values: the header and empty state
 * receive them as Color objects, while post items receive the raw Long values.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

class PostsPageContent(
    val showHeader: Boolean,
    val showEmptyState: Boolean,
    val socialUpdates: List<SocialUpdate>,
    val state: UserProfileState,
    val isOwnProfile: Boolean,
    val viewModel: UserProfileViewModel,
    val imageLoader: ImageLoader,
    val primaryColor: Long,
    val page: UserProfileViewModel.Page,
    val secondaryColor: Long,
    val showActions: Boolean,
    val deeplinkHandler: DeeplinkHandler,
    val pollApiRepository: PollApiRepository,
    val durationFormatter: DurationFormatter,
    val dateFormatter: DateFormatter,
    val coroutineScope: CoroutineScope,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The header is independent of the empty state, so it can sit above either the empty
        // message or the posts.
        if (showHeader) {
            scope.item(
                content = UserProfileScreenPostsPageClosure1x1x1(isOwnProfile, state, viewModel, imageLoader, Color(primaryColor.toULong()))
            )
        }
        // The empty state replaces the whole post section, including the loading item and the
        // bottom spacer.
        if (showEmptyState) {
            scope.item(content = UserProfileScreenPostsPageClosure1x1x2(page, isOwnProfile, Color(secondaryColor.toULong())))
        } else {
            // Adds one item per update, in the order of the list. An empty list with
            // showEmptyState false yields only the trailing items.
            for (update in socialUpdates) {
                scope.item(
                    content = UserProfileScreenPostsPageClosure1x1x3x1(
                        update, viewModel, state, isOwnProfile, showActions, imageLoader, secondaryColor,
                        primaryColor, deeplinkHandler, pollApiRepository, durationFormatter, dateFormatter,
                        coroutineScope
                    )
                )
            }
            // Only while more posts are loading, an indicator is placed after the last post.
            if (state.isLoadingMore) {
                scope.item(content = UserProfileScreenPostsPageClosure1x1x4(secondaryColor))
            }
            // Always added last in the non-empty branch, so the final post can scroll clear of the
            // navigation bar.
            scope.item(content = UserProfileScreenNavigationBarSpacerLambda)
        }
    }
}
