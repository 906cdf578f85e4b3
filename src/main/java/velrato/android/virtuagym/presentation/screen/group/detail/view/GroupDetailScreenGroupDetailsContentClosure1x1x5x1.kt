package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.contentSpacing
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GroupDetailScreenGroupDetailsContentClosure1x1x5x1(
    private val update: SocialUpdate,
    private val viewModel: GroupDetailViewModel,
    private val imageLoader: ImageLoader,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val handler: DeeplinkHandler,
    private val repository: PollApiRepository,
    private val durationFormatter: DurationFormatter,
    private val userDetails: UserDetails,
    private val dateFormatter: DateFormatter,
    private val scope: CoroutineScope
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier.Companion,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // Kept in remember so the fetched metadata survives recomposition, and stays null
            // until the fetch returns or when the post has no Vimeo video.
            val vimeoDataState = remember { mutableStateOf<VimeoApiRepository.VimeoMetaData?>(null) }
            // Fetches the Vimeo metadata once for posts that contain a Vimeo video
            LaunchedEffect(true) {
                if (update.hasVimeoVideo()) {
                    vimeoDataState.value = viewModel.getVimeoDetails(update.vimeoVideoId)
                }
            }
            Column(
                modifier = Modifier.Companion,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // The row's callbacks go to the screen's own handlers: SocialUpdateAction for the
                // update's video, comments and detail, GroupDetailInputHandler for links, user
                // profiles and messages. Deleting, editing and pinning posts are not offered on
                // the group's list: the row has no menu for them; the post detail screen has.
                PostRow(
                    socialUpdate = update,
                    imageLoader = imageLoader,
                    fieldColor = primaryColor,
                    textColor = secondaryColor,
                    deeplinkHandler = handler,
                    pollApiRepository = repository,
                    isPinned = update.isPinned,
                    vimeoMetaData = vimeoDataState.value,
                    // The update's own video opens in the YouTube player.
                    onVideoThumbClick = SocialUpdateAction(viewModel, update, 0),
                    // A Vimeo thumb opens the embeddable player address as a web page.
                    onVimeoThumbClick = GroupDetailInputHandler(viewModel, 0),
                    durationFormatter = durationFormatter,
                    userDetails = userDetails,
                    dateFormatter = dateFormatter,
                    // Images open in the full-screen viewer at the tapped one.
                    onImageClick = { images, imageIndex ->
                        viewModel.navigator.openImageViewer(imageIndex, images)
                    },
                    onUserClick = GroupDetailInputHandler(viewModel, 1),
                    // Comments are written on the post's own detail screen.
                    onCommentClick = SocialUpdateAction(viewModel, update, 1),
                    onLike = { updateId, liked ->
                        // The like is shown at once on the shared update, then sent by the view
                        // model.
                        scope.launch(
                            block = GroupDetailScreenGroupDetailsContentClosure1x1x5x1x1x2x6x1x1(
                                update,
                                liked,
                                viewModel,
                                updateId
                            )
                        )
                    },
                    // Messages of the row (such as a failed vote) show as the screen's confirmation
                    // message.
                    triggerConfirmationMessage = GroupDetailInputHandler(viewModel, 2),
                    // Tapping the post opens its detail.
                    onLinkClick = SocialUpdateAction(viewModel, update, 2)
                )
                // A divider as thick as the content spacing separates each post from the next one.
                HorizontalDivider(
                    thickness = contentSpacing(),
                    color = colorResource(R.color.off_white)
                )
            }
        }
    }
}
