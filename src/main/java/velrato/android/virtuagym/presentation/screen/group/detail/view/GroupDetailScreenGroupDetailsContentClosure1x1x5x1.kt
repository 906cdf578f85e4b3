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
                PostRow(
                    user = update,
                    imageLoader = imageLoader,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    handler = handler,
                    pollRepository = repository,
                    jwtToken = "",
                    isPinned = update.isPinned,
                    vimeoMetaData = vimeoDataState.value,
                    onDeleteClicked = {
                        viewModel.handleInput(GroupDetailViewModel.Input.DeleteStreamItem(update))
                    },
                    onViewCoverPhoto = { picture ->
                        viewModel.handleInput(GroupDetailViewModel.Input.OnCoverPhotoClicked(picture))
                    },
                    durationFormatter = durationFormatter,
                    userDetails = userDetails,
                    dateFormatter = dateFormatter,
                    onImageCarouselClick = { post, index ->
                        viewModel.handleInput(GroupDetailViewModel.Input.OnMediaPreview(post, index))
                    },
                    onVoteClick = { vote ->
                        viewModel.handleInput(GroupDetailViewModel.Input.VotePoll(vote))
                    },
                    onShowStatsClicked = {
                        viewModel.handleInput(GroupDetailViewModel.Input.OpenEngagementScreen(update))
                    },
                    onLikeClicked = { liked, index ->
                        scope.launch(
                            block = GroupDetailScreenGroupDetailsContentClosure1x1x5x1x1x2x6x1x1(
                                update,
                                liked,
                                viewModel,
                                index
                            )
                        )
                    },
                    onEditClicked = { post ->
                        viewModel.handleInput(GroupDetailViewModel.Input.CoroutineHomeFeedCallback.EditPost(post, isSharedPost = false))
                    },
                    onPinClicked = {
                        viewModel.handleInput(GroupDetailViewModel.Input.PinStreamItem(update))
                    }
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
