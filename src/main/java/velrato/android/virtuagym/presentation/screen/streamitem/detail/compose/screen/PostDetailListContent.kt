/*
 * Builds the lazy list for the post detail screen: one header item for the post, then items chosen
 * from the state of the comment request. An empty successful result adds a single empty-state
 * item, and an experiment flag picks its text. A non-empty result adds a spacer and one item per
 * comment, and each comment item gets the coroutine scope and view model so comment actions can
 * run. Loading and error each add one item, and a null result adds nothing after the header.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlin.Lazy

/**
 * Holds every value the item builders need, so one invocation can rebuild the whole list.
 * experimentCommentListEntryState is Lazy and is read only in the empty-comments branch.
 */
class PostDetailListContent(
    val postDetailState: PostDetailState,
    val viewModel: PostDetailViewModel,
    val imageLoader: ImageLoader,
    val primaryColor: Color,
    val accentColor: Color,
    val deeplinkHandler: DeeplinkHandler,
    val pollApiRepository: PollApiRepository,
    val durationFormatter: DurationFormatter,
    val userDetails: UserDetails,
    val dateFormatter: DateFormatter,
    val coroutineScope: CoroutineScope,
    val experimentCommentListEntryState: Lazy<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The post item is always added first, whatever the comment state, so comments always
        // appear below it.
        lazyListScope.item(
            content = PostDetailScreenPostDetailScreenClosure10x2x1x1(
                postDetailState,
                viewModel,
                imageLoader,
                primaryColor,
                accentColor,
                deeplinkHandler,
                pollApiRepository,
                durationFormatter,
                userDetails,
                dateFormatter,
                coroutineScope,
            )
        )

        // Read once into a local so the when can smart-cast it to Success and reach data.
        val commentListState = postDetailState.commentsApiResult
        when (commentListState) {
            is ApiResult.Success -> {
                if (commentListState.data.isEmpty()) {
                    // With the flag true the empty state shows comment_empty_state; with it false
                    // it shows no_comments.
                    val resource = if (experimentCommentListEntryState.value) {
                        R.string.comment_empty_state
                    } else {
                        R.string.no_comments
                    }
                    lazyListScope.item(
                        content = PostDetailScreenPostDetailScreenClosure10x2x1x2x1(
                            resource,
                            primaryColor,
                        )
                    )
                } else {
                    // The 8 dp spacer separates the post from the first comment and is added only
                    // when at least one comment exists.
                    lazyListScope.item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // Comment items follow the order of data. Three comments give a five-item
                    // list: header, spacer and three comment items.
                    commentListState.data.forEach { comment ->
                        lazyListScope.item(
                            content = PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1(
                                userDetails,
                                comment,
                                imageLoader,
                                primaryColor,
                                accentColor,
                                deeplinkHandler,
                                coroutineScope,
                                viewModel,
                            )
                        )
                    }
                }
            }
            is ApiResult.Loading -> {
                // Loading and error each show one placeholder item tinted with primaryColor
                // instead of any comments.
                lazyListScope.item(
                    content = PostDetailScreenPostDetailScreenClosure10x2x1x2x3(
                        primaryColor,
                    )
                )
            }
            is ApiResult.Error -> {
                lazyListScope.item(
                    content = PostDetailScreenPostDetailScreenClosure10x2x1x2x4(
                        primaryColor,
                    )
                )
            }
            // A null result adds no item, so the list holds only the post header.
            null -> Unit
        }
    }
}
