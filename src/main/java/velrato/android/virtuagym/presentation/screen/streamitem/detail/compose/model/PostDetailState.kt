/*
 * Holds the post detail screen's state as one immutable value: the stream item and its id, results
 * of loading the social update, comments and likers and of posting a comment, which bottom sheet
 * and dialog show, images, video metadata, and flags for loader, emojis, pinning and ownership.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

@StabilityInferred(parameters = 0)
data class PostDetailState(
    val streamItem: StreamItem?,
    val streamItemId: Int,
    val socialUpdateApiResult: ApiResult<SocialUpdate>?,
    val commentsApiResult: ApiResult<List<Comment>>?,
    val likersApiResult: ApiResult<List<UserCompact>>?,
    val postCommentApiResult: ApiResult<Unit>?,
    val streamItemType: StreamItem.Type,
    val confirmationMessage: String?,
    val bottomSheetType: PostDetailViewModel.BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val dialogType: PostDetailViewModel.DialogType,
    val images: List<Uri>,
    val isPinnedPost: Boolean,
    val vimeoVideoMetadata: VimeoApiRepository.VimeoMetaData?,
    val showFullscreenLoader: Boolean,
    val showEmojis: Boolean,
    val errorMessage: String,
    val isOwnPost: Boolean,
    /** The comment field loses its focus once a comment was sent, closing the keyboard. */
    val isCommentInputFocused: Boolean = false
) {
    companion object {
        /**
         * Only the comments result starts as Loading, while every other result is null; showEmojis
         * starts true, no sheet or dialog is set, and isCommentInputFocused keeps its default
         * false.
         */
        @JvmField
        val initial = PostDetailState(null, 0, null, ApiResult.Loading, null, null, StreamItem.Type.SOCIAL_UPDATE, null, PostDetailViewModel.BottomSheetType.NONE, false, PostDetailViewModel.DialogType.NONE, emptyList(), false, null, false, true, "", false)
    }
}
