/*
 * Builds the composable content of one lazy-list item that shows a single social update from the
 * profile's posts list, followed by a divider. It remembers one callback object per PostRow event,
 * each keyed on the values it captures. It also starts a suspend effect that receives a state
 * holder for Vimeo metadata, and passes that holder's value back into PostRow. The two Long
 * arguments are used here as packed color values for the row's field and text, not as times.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.contentSpacing
import velrato.android.features.habits.presentation.screen.detail.DetailAction
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedCallbackDispatcher
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.PostRow
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the lambda rather than drawing directly, so the caller can hand it to a lazy list as
 * item content; every argument is captured and read again on each recomposition of that item.
 */
internal fun UserProfileScreenPostsPageClosure1x1x3x1(
    socialUpdate: SocialUpdate,
    viewModel: UserProfileViewModel,
    profileState: UserProfileState,
    isLikeAction: Boolean,
    showFooter: Boolean,
    imageLoader: ImageLoader,
    timestamp: Long,
    currentTime: Long,
    deeplinkHandler: DeeplinkHandler,
    pollApiRepository: PollApiRepository,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    scope: CoroutineScope
): @Composable LazyItemScope.() -> Unit = {
    val itemScope = this
    val haveHeader = remember { mutableStateOf<VimeoApiRepository.VimeoMetaData?>(null) }
    val trackImpression: suspend CoroutineScope.() -> Unit = remember(socialUpdate, viewModel) {
        // The effect block gets the haveHeader holder, and PostRow reads haveHeader.value, so
        // anything the block stores there recomposes the row with that Vimeo metadata. Keying
        // remember on socialUpdate and viewModel creates a new block for a new post, and
        // LaunchedEffect then cancels and restarts it.
        UserProfileScreenPostsPageClosure1x1x3x1x1x1(socialUpdate, haveHeader, viewModel)
    }
    LaunchedEffect(true, trackImpression)
    // Posts of the profile's own user get no click action.
    val onAction = if (profileState.userProfileId != socialUpdate.userId) {
        remember(isLikeAction, viewModel, socialUpdate, showFooter) {
            // The keys cover every captured value, so a change to the like mode, footer flag, post
            // or view model builds a new handler instead of keeping one bound to old values.
            SocialUpdateClickHandler(isLikeAction, viewModel, socialUpdate, showFooter)
        }
    } else {
        // This branch runs when userProfileId equals the post's userId, and PostRow then gets null
        // as onUserClick.
        null
    }
    val userDetails = viewModel.userDetails
    val onHealthConnectLinkTap = remember(viewModel, socialUpdate) { SocialUpdateActionHandler(viewModel, socialUpdate, 0) }
    val onUpdateDeleted = remember(viewModel) { UserProfileViewModelCallbacks(viewModel, 0) }
    val onReactionTap = remember(viewModel) { CoachHomeFeedCallbackDispatcher(viewModel, 4) }
    val onPostClick = remember(viewModel, socialUpdate, showFooter) { DetailAction(viewModel, socialUpdate, showFooter) }
    val onActionButtonClick = remember(scope, socialUpdate, viewModel) { SocialUpdateCollector(scope, socialUpdate, viewModel) }
    val onMoreTextShown = remember(viewModel) { UserProfileViewModelCallbacks(viewModel, 1) }
    val onReport = remember(viewModel, socialUpdate) { SocialUpdateActionHandler(viewModel, socialUpdate, 1) }
    // The row of the shared post widget; the handlers above are its callbacks: the YouTube thumb,
    // a Vimeo thumb (opened as a web page), images (the viewer), authors, likes, messages of the
    // row, comments (the post's detail, focused on the comments) and a tap on the post itself.
    PostRow(
        socialUpdate = socialUpdate,
        imageLoader = imageLoader,
        fieldColor = Color(timestamp.toULong()),
        textColor = Color(currentTime.toULong()),
        deeplinkHandler = deeplinkHandler,
        pollApiRepository = pollApiRepository,
        vimeoMetaData = haveHeader.value,
        onVideoThumbClick = onHealthConnectLinkTap,
        onVimeoThumbClick = onUpdateDeleted,
        durationFormatter = durationFormatter,
        userDetails = userDetails,
        dateFormatter = dateFormatter,
        onImageClick = { images, index -> onReactionTap(images, index) },
        onUserClick = onAction,
        onCommentClick = onReport,
        onLike = onActionButtonClick as (Int, Boolean) -> Unit,
        triggerConfirmationMessage = onMoreTextShown,
        onLinkClick = onPostClick
    )
    HorizontalDivider(
        thickness = contentSpacing(),
        color = colorResource(id = R.color.off_white)
    )
}
