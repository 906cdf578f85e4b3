/*
 * Returns the lazy-list item content for one client update, capturing the view model, formatters
 * and scope it needs when the item is composed. The item is a column holding PostRow and a
 * divider. PostRow's callbacks go to the view model: image taps open the image viewer at the
 * tapped index, and author taps look the client up in coroutineScope. Comment and link taps go
 * through CoachHomeFeedActionDispatcher with kinds 0 and 1. Likes change the update first and then
 * ask the view model to store the change.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.contentSpacing
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Feed item for one client update: the post row, then a divider band. Tapping the author opens
 * that client's detail, or their profile when the client is not stored on this device; the post
 * itself and its comments open the post detail.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1x2x1x1x3x1(
    update: SocialUpdate,
    viewModel: CoachHomeFeedViewModel,
    imageLoader: ImageLoader,
    primaryColor: Color,
    accentColor: Color,
    deeplinkHandler: DeeplinkHandler,
    pollApiRepository: PollApiRepository,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    coroutineScope: CoroutineScope,
    activity: CoachHomeActivity
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The pinned flag is read from the update on each composition, and userDetails comes from
        // the view model, so the row holds no state of its own.
        PostRow(
            socialUpdate = update,
            imageLoader = imageLoader,
            fieldColor = primaryColor,
            textColor = accentColor,
            deeplinkHandler = deeplinkHandler,
            pollApiRepository = pollApiRepository,
            isPinned = update.isPinned,
            durationFormatter = durationFormatter,
            userDetails = viewModel.userDetails,
            dateFormatter = dateFormatter,
            onImageClick = { images, imageIndex -> viewModel.navigator.openImageViewer(imageIndex, images) },
            onUserClick = { userId ->
                coroutineScope.launch {
                    // The lookup runs in coroutineScope rather than in the click handler itself;
                    // the lambda is the fallback, which opens the user's profile by the same id.
                    viewModel.goToClientProfile(userId) { viewModel.navigator.openUserProfile(userId) }
                }
            },
            onCommentClick = { CoachHomeFeedActionDispatcher(viewModel, update, 0)() },
            onLike = { updateId: Int, liked: Boolean ->
                // The like shows at once on the shared update; the view model rolls it back on failure.
                if (liked) update.like() else update.unlike()
                coroutineScope.launch { viewModel.togglePostLiked(update, updateId, liked) }
            },
            triggerConfirmationMessage = { message -> viewModel.setConfirmationMessage(message) },
            onLinkClick = { CoachHomeFeedActionDispatcher(viewModel, update, 1)() }
        )
        // The divider is contentSpacing thick, so it shows as an off-white band separating this
        // post from the next item in the list.
        HorizontalDivider(
            thickness = contentSpacing,
            color = colorResource(R.color.off_white)
        )
    }
}
