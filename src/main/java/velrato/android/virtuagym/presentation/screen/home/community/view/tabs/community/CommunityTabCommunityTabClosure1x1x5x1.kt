/*
 * Renders one social update in the community feed as a post row followed by a divider, and wires
 * the row's callbacks to the view model. Image taps open the viewer at the tapped index. User taps
 * go through CommunityTabClickHandler. Comment and link taps go through SocialUpdateStreamAction
 * with codes 0 and 1. Messages raised by the row go to showErrorMessage. Likes launch a coroutine
 * on the supplied scope, and that coroutine changes the like fields of the same SocialUpdate
 * object this row displays.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.primaryColor
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one update, and every dependency is fixed at construction.
 */
class CommunityTabCommunityTabClosure1x1x5x1(
    private val update: SocialUpdate,
    private val viewModel: CommunityViewModel,
    private val imageLoader: ImageLoader,
    private val deeplinkHandler: DeeplinkHandler,
    private val pollApiRepository: PollApiRepository,
    private val durationFormatter: DurationFormatter,
    private val dateFormatter: DateFormatter,
    private val coroutineScope: CoroutineScope
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Modifier.Companion is the empty modifier, so the column adds no size or padding and
        // simply stacks the row above the divider.
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isPinned is read straight from the update. A new CommunityTabClickHandler is built
            // on every user tap. In onLike, the updateId that PostRow reports is passed as the
            // closure's position argument and forwarded to togglePostLiked.
            PostRow(
                socialUpdate = update,
                imageLoader = imageLoader,
                fieldColor = primaryColor(),
                textColor = accentColor(),
                deeplinkHandler = deeplinkHandler,
                pollApiRepository = pollApiRepository,
                isPinned = update.isPinned,
                durationFormatter = durationFormatter,
                userDetails = viewModel.userDetails,
                dateFormatter = dateFormatter,
                onImageClick = { images, imageIndex -> viewModel.navigator.openImageViewer(imageIndex, images) },
                onUserClick = { userId -> CommunityTabClickHandler(viewModel, 0).invoke(userId) },
                onCommentClick = SocialUpdateStreamAction(viewModel, update, 0),
                onLike = { updateId: Int, liked: Boolean ->
                    // The like is updated locally first, then sent to the view model.
                    coroutineScope.launch(
                        block = CommunityTabCommunityTabClosure1x1x5x1x1x4x1x1(update, liked, viewModel, updateId)
                    )
                },
                triggerConfirmationMessage = { message -> viewModel.showErrorMessage(message) },
                onLinkClick = SocialUpdateStreamAction(viewModel, update, 1)
            )
            // The divider belongs to this item, so every post, the last one included, is followed
            // by one.
            HorizontalDivider(
                thickness = contentSpacing,
                color = colorResource(R.color.off_white)
            )
        }
    }
}
