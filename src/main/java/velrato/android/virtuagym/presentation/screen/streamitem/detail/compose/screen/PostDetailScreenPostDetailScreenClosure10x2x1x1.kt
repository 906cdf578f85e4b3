/*
 * Draws the post as one lazy list item. It takes the social update from a successful fetch, or
 * else the one already carried by the state's stream item, builds the likers footer text, and
 * draws a PostRow with a divider below it. Clicks go to the view model or to handler objects. A
 * like launches a coroutine on the given scope that changes the post locally before the view model
 * is told. When there is no update to show and the fetch is still loading, a centred spinner is
 * drawn instead, and any other result draws nothing.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every value the item draws from is passed in through the constructor, and invoke never uses its
 * LazyItemScope argument.
 */
class PostDetailScreenPostDetailScreenClosure10x2x1x1(
    private val state: PostDetailState,
    private val viewModel: PostDetailViewModel,
    private val imageLoader: ImageLoader,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val deeplinkHandler: DeeplinkHandler,
    private val pollRepository: PollApiRepository,
    private val durationFormatter: DurationFormatter,
    private val userDetails: UserDetails,
    private val dateFormatter: DateFormatter,
    private val coroutineScope: CoroutineScope
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A successful fetch wins. While loading or after an error, the update embedded in
        // state.streamItem is used instead, and it may be null.
        val streamItem = state.socialUpdateApiResult.let {
            when (it) {
                is ApiResult.Success -> {
                    it.data
                }

                else -> {
                    state.streamItem?.socialUpdate
                }
            }
        }

        // Any result of the likers fetch other than success gives an empty footer text rather than
        // an error.
        val listLikers = state.likersApiResult.let {
            when (it) {
                is ApiResult.Success -> {
                    // buildLikersText turns the loaded likers data into the footer string shown
                    // under the post.
                    viewModel.streamItemLikersInteractor.buildLikersText(it.data)
                }

                else -> {
                    ""
                }
            }
        }

        // This is null only when the fetch has not succeeded and the state holds no stream item
        // with an update.
        if (streamItem != null) {
            // onLike hands its updateId to the like block, which stores it as position and passes
            // it on to togglePostLiked along with the mutated update.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The text is always shown expanded on this detail screen, with the likers as the
                // footer text; links, profiles and messages go through PostDetailActionHandler.
                PostRow(
                    socialUpdate = streamItem,
                    imageLoader = imageLoader,
                    fieldColor = primaryColor,
                    textColor = secondaryColor,
                    deeplinkHandler = deeplinkHandler,
                    pollApiRepository = pollRepository,
                    text = listLikers,
                    isExpanded = true,
                    isPinned = state.isPinnedPost,
                    vimeoMetaData = state.vimeoVideoMetadata,
                    onVideoThumbClick = { viewModel.navigator.openYoutubeVideo(streamItem.youtubeVideoId) },
                    // The Vimeo thumb opens the embeddable player address like a link.
                    onVimeoThumbClick = PostDetailActionHandler(viewModel, 0),
                    durationFormatter = durationFormatter,
                    userDetails = userDetails,
                    dateFormatter = dateFormatter,
                    onImageClick = ImageClickHandler(viewModel, 0),
                    onUserClick = PostDetailActionHandler(viewModel, 1),
                    onLike = { updateId, liked ->
                        coroutineScope.launch(
                            block = PostDetailScreenPostDetailScreenClosure10x2x1x1x1x5x1x1(
                                streamItem,
                                liked,
                                viewModel,
                                updateId
                            )
                        )
                    },
                    // The post's options (report or delete) are in the top bar's menu.
                    onShare = { viewModel.showBottomSheet(PostDetailViewModel.BottomSheetType.POST_OPTIONS) },
                    triggerConfirmationMessage = PostDetailActionHandler(viewModel, 3),
                )
                // The thickness comes from contentSpacing(), so the off-white divider works as a
                // band of spacing under the post rather than a thin line.
                HorizontalDivider(
                    thickness = contentSpacing(),
                    color = colorResource(id = R.color.off_white)
                )
            }
        } else {
            // With no update to show, only the Loading state gets a spinner, so an error leaves
            // this item empty.
            if (state.socialUpdateApiResult is ApiResult.Loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 60.dp,
                            bottom = dimensionResource(
                                id = R.dimen.keyline1
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is tinted with the same primary colour that PostRow uses for its
                    // fields.
                    BrandAwareLoader(spinnerTint = primaryColor)
                }
            }
        }
    }
}
