/*
 * Runs the post detail screen: it loads a post (a social update or a message), its comments and
 * its likers, and carries out comment, like, delete, photo and email-verification actions. All of
 * this is held in one PostDetailState flow. State changes go through setState with a copy of the
 * current state. Counters such as nrComments, nrLikes and userLiked are instead written directly
 * onto the SocialUpdate object held inside that state. loadComments and loadLikers take their id
 * from the stream item in state, falling back to streamItemId. Actions that change comments or
 * likes finish by reloading them, so those counters come from the server response. Bottom sheets
 * and dialogs are picked by enum values in state, with NONE meaning closed.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.comment.CommentRepository
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.message.respone.FullMessageResponse
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.bottomsheet.BottomSheetOptions
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.domain.sync.worker.IndexedValueProvider
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Holds the PostDetailActivity itself and uses it for strings, toasts and the delete result. Every
 * other dependency is a repository or helper reached through the constructor.
 */
class PostDetailViewModel(
        state: PostDetailState,
        val socialUpdateApiRepository: SocialUpdateApiRepository,
        val commentRepository: CommentRepository,
        val userCompactApiRepository: UserCompactApiRepository,
        val reportPresenter: ReportPresenter,
        val messageApiRepository: MessageApiRepository,
        val streamItemLikersInteractor: StreamItemLikersInteractor,
        val externalActionHandler: ExternalActionHandler,
        val imageApiRepository: ImageApiRepository,
        val activity: PostDetailActivity,
        val navigator: Navigator,
        val userDetails: UserDetails,
        val baseApiClient: BaseApiClient,
        val networkDetector: NetworkDetector
) :
        BaseViewModel<PostDetailState>(MutableStateFlow(state)) {

    /**
     * Selects which bottom sheet the screen renders. NONE is set together with
     * isBottomSheetVisible = false by dismissBottomSheet.
     */
    enum class BottomSheetType {
        NONE,
        POST_OPTIONS,
        ADD_PHOTO_OPTIONS;
    }

    /**
     * Selects which dialog is shown. dismissDialog resets it to NONE, and showDialog sets any
     * other value.
     */
    enum class DialogType {
        NONE,
        CAMERA_PERMISSION_DENIED,
        EMAIL_NOT_VERIFIED,
        EMAIL_VERIFICATION_SENT,
        EMAIL_VERIFICATION_FAILED;
    }

    /**
     * Options offered in the post options sheet, each carrying its label, icon and warning flag
     * for the BottomSheetOptions interface. Both entries are flagged as warnings.
     */
    enum class PostDetailBottomSheetOptions(
            private val optionNameResId: Int,
            private val optionImageResId: Int,
            private val isWarning: Boolean
    ) : BottomSheetOptions {
        REPORT(
                optionNameResId = R.string.report,
                optionImageResId = R.drawable.ic_warning_outline,
                isWarning = true
        ),
        DELETE(
                optionNameResId = R.string.delete,
                optionImageResId = R.drawable.ic_delete,
                isWarning = true
        );

        override fun optionNameResId(): Int = optionNameResId

        override fun optionImageResId(): Int = optionImageResId

        override fun isWarning(): Boolean = isWarning
    }

    /**
     * A null Uri, for example from a cancelled picker, leaves the state untouched.
     */
    fun addImage(uri: Uri?) {
        if (uri == null) return

        // The list is copied so the new state gets its own list rather than a mutated version of
        // the one already published.
        val newImages: MutableList<Uri> = ArrayList(state.value.images)
        val imageCount: Int = state.value.images.size
        val maxImageCount: Int = this.maxImageCount
        // The limit comes from the lazily read maxImageCount. If it were 3 and three images were
        // attached, a fourth call would show the formatted limit message instead of adding.
        if (imageCount < maxImageCount) {
            newImages.add(uri)
            setState(
                state.value.copy(images = newImages)
            )
        } else {
            val message = activity.resources.getString(R.string.upload_image_limit_exceed, maxImageCount)
            showError(message)
        }
    }

    suspend fun deleteComment(messageId: Long) {
        when (messageApiRepository.deleteMessage(messageId)) {
            is ApiResult.Success -> {
                // Assumes a stream item is loaded. The comment counter is decremented in place on
                // its SocialUpdate, and the same stream item is then set again through a state
                // copy.
                val streamItem = state.value.streamItem!!
                val socialUpdate = streamItem.socialUpdate
                socialUpdate.nrComments = socialUpdate.nrComments - 1

                // The success text travels through showError, so it appears in the errorMessage
                // field like a failure message.
                showError(activity.getString(R.string.comment_deleted_successully))

                setState(
                    state.value.copy(
                        streamItem = streamItem
                    )
                )
            }
            else -> {
                showError(activity.getString(R.string.error_something_wrong_try_again))
            }
        }
    }

    suspend fun deletePost() {
        // The post is deleted through the message endpoint using the remote id, so a stream item
        // must already be in state.
        val streamItem = state.value.streamItem!!
        when (messageApiRepository.deleteMessage(streamItem.socialUpdate.remoteId.toLong())) {
            is ApiResult.Success -> {
                Toast.makeText(activity, activity.getString(R.string.post_deleted_successully), Toast.LENGTH_LONG).show()
                // Places the deleted stream item in the activity's intent as
                // "extra_deleted_stream_item", returns RESULT_OK with it and closes the screen.
                // The previous screen can read which item was removed.
                with(activity) {
                    intent.putExtra("extra_deleted_stream_item", state.value.streamItem)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            else -> {
                showError(activity.getString(R.string.error_something_wrong_try_again))
            }
        }
    }

    /**
     * True only when a stream item is loaded and its messageId is non-null and above zero. Both a
     * missing item and a null id give false.
     */
    fun hasValidMessageId() = with(state.value) {
        streamItem ?: return@with false
        val messageId = streamItem.socialUpdate.messageId
        messageId ?: return@with false

        messageId > 0
    }

    /**
     * Chooses among three fetches. MESSAGE with no stream item in state calls getMessage and
     * converts its first entry with toSocialUpdate(true). MESSAGE with a stream item, or
     * SOCIAL_UPDATE with a valid message id, calls getFullMessageString and patches the text into
     * the existing SocialUpdate. Any other SOCIAL_UPDATE returns getSocialUpdate's result
     * directly.
     */
    suspend fun getSocialUpdateFromRemote(socialUpdateId: Int, type: StreamItem.Type): ApiResult<*> {
        val apiResult = if (
                type != StreamItem.Type.MESSAGE ||
                state.value.streamItem != null
        ) {
            // Reaching this branch with MESSAGE means a stream item is in state. hasValidMessageId
            // also requires one, so the later streamItem!! holds on this path.
            if (type == StreamItem.Type.MESSAGE || (type == StreamItem.Type.SOCIAL_UPDATE && hasValidMessageId())
            ) {
                messageApiRepository.getFullMessageString(socialUpdateId)
            } else {
                return socialUpdateApiRepository.getSocialUpdate(socialUpdateId.toLong())
            }
        } else {
            val messageResult = messageApiRepository.getMessage(socialUpdateId)
            return when (messageResult) {
                is ApiResult.Success -> ApiResult.Success(messageResult.data.first().toSocialUpdate(true))
                is ApiResult.Error -> ApiResult.Error(messageResult.exception)
                is ApiResult.Loading -> ApiResult.Loading
            }
        }
        // Only the getFullMessageString path reaches this point; the other two branches return
        // early.
        return when (apiResult) {
            is ApiResult.Success<*> -> {
                val streamItem = state.value.streamItem!!
                @Suppress("UNCHECKED_CAST")
                val response = apiResult.data as Response<FullMessageResponse>
                val fullMessageResponse = response.body()

                val socialUpdate = streamItem.socialUpdate

                // The new text is taken from the first result entry. A missing body, an empty
                // result or a null message leaves the SocialUpdate unchanged but still returns it
                // as a success.
                val updatedMessage = fullMessageResponse
                        ?.result
                        ?.firstOrNull()
                        ?.message

                if (updatedMessage != null) {
                    val detailText = socialUpdate.detailText
                    // detailText is replaced only when it already held text. message is always
                    // overwritten once a new text exists.
                    if (!detailText.isNullOrEmpty()) {
                        socialUpdate.detailText = updatedMessage
                    }

                    socialUpdate.message = updatedMessage
                }

                val updatedSocialUpdateResult: ApiResult<SocialUpdate> = ApiResult.Success(socialUpdate)
                updatedSocialUpdateResult
            }
            is ApiResult.Error -> {
                ApiResult.Error(apiResult.exception)
            }
            is ApiResult.Loading -> {
                ApiResult.Loading
            }
        }
    }

    /**
     * Only VirtuagymApiException errors are handled; any other exception returns without touching
     * state.
     */
    fun handleError(error: ApiResult.Error) {
        val exception = error.exception as? V0ApiRepository.VirtuagymApiException ?: return
        val errorMessage = exception.message
        // With status 430 the server message is kept in errorMessage and the EMAIL_NOT_VERIFIED
        // dialog is opened. If that message is null, nothing is shown at all. Any other status
        // goes to the error banner.
        if (exception.statusCode == 430) {
            val notVerifiedMessage = errorMessage ?: return
            setState(state.value.copy(errorMessage = notVerifiedMessage))
            showDialog(DialogType.EMAIL_NOT_VERIFIED)
        } else {
            showError(errorMessage)
        }
    }

    fun dismissBottomSheet() {
        setState(
            state.value.copy(
                bottomSheetType = BottomSheetType.NONE,
                isBottomSheetVisible = false
            )
        )
    }

    fun dismissDialog() {
        setState(
            state.value.copy(
                dialogType = DialogType.NONE
            )
        )
    }

    /**
     * The remote id of the loaded post wins over streamItemId. The endpoint follows
     * streamItemType, with every non-MESSAGE type using the social update route, and both requests
     * pass 200.
     */
    suspend fun loadComments() {
        val id = state.value.streamItem?.socialUpdate?.remoteId
            ?: state.value.streamItemId

        val commentApiResult = when (state.value.streamItemType) {
            StreamItem.Type.MESSAGE -> commentRepository.getCommentsFromMessage(id, 200)
            else -> commentRepository.getCommentsFromSocialUpdate(id, 200)
        }

        // The comment count is the size of the returned list; a failed or loading result counts as
        // 0. Five returned comments set nrComments to 5.
        val commentCount = if (commentApiResult is ApiResult.Success<*>) {
            (commentApiResult.data as List<*>).size
        } else {
            0
        }

        // Written onto the SocialUpdate in place, so it is skipped when no stream item is loaded.
        // The comment result itself is stored in every case.
        state.value.streamItem?.socialUpdate?.nrComments = commentCount

        setState(
            state.value.copy(
                commentsApiResult = commentApiResult
            )
        )
    }

    suspend fun loadLikers() {
        val id = state.value.streamItem?.socialUpdate?.remoteId
                ?: state.value.streamItemId

        // The message likers endpoint is used for MESSAGE items and for social updates derived
        // from a message. All other cases use the update likers endpoint.
        val apiResult = when {
            state.value.streamItemType == StreamItem.Type.MESSAGE -> {
                userCompactApiRepository.getMessageLikers(id)
            }
            state.value.streamItem != null && state.value.streamItem!!.socialUpdate.isDerivedFromMessage -> {
                userCompactApiRepository.getMessageLikers(id)
            }
            else -> {
                userCompactApiRepository.getUpdateLikers(id)
            }
        }
        // On success the like count is the number of likers, and userLiked is true if any liker's
        // userId equals the signed-in user's. On any other result both are reset to 0 and false.
        state.value.streamItem?.socialUpdate?.let { socialUpdate ->
            when (apiResult) {
                is ApiResult.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val likers = apiResult.data as List<UserCompact>
                    socialUpdate.nrLikes = likers.size
                    val userId = userDetails.userId
                    val isUserLiked = !likers.none { user -> user.userId == userId }
                    socialUpdate.userLiked = isUserLiked
                }
                else -> {
                    socialUpdate.nrLikes = 0
                    socialUpdate.userLiked = false
                }
            }
        }

        setState(
            state.value.copy(
                likersApiResult = apiResult
            )
        )
    }

    suspend fun loadPost(
        streamItem: StreamItem?,
        socialUpdateId: Int,
        type: StreamItem.Type
    ) {
        // Loading is published first so the screen can show progress while the post is fetched.
        setState(
            state.value.copy(
                socialUpdateApiResult = ApiResult.Loading
            )
        )

        // A passed stream item is reused as is, unless the state's stream item has a valid message
        // id. In that case the post is fetched again, so message text comes from the server. Note
        // that hasValidMessageId reads the state, not the streamItem parameter.
        val socialUpdateApiResult = if (streamItem == null || hasValidMessageId()) {
            getSocialUpdateFromRemote(socialUpdateId, type)
        } else {
            ApiResult.Success(streamItem.socialUpdate)
        }
        var isUserPost = false
        if (socialUpdateApiResult is ApiResult.Success<*>) {
            val socialUpdate = socialUpdateApiResult.data as SocialUpdate
            // A blank Vimeo id on the loaded post falls back to the one on the passed stream item.
            // Metadata is fetched only when some id is found, and before the post result is
            // published.
            val vimeoVideoId = socialUpdate.vimeoVideoId.takeIf { !it.isNullOrBlank() }
                    ?: streamItem?.socialUpdate?.vimeoVideoId

            if (vimeoVideoId != null) {
                loadVimeoMetadata(vimeoVideoId)
            }
            // Ownership compares the post's userId with the effective user id, not with userId.
            isUserPost = socialUpdate.userId == userDetails.getEffectiveUserId()
        }
        // Every branch of getSocialUpdateFromRemote yields a social update.
        @Suppress("UNCHECKED_CAST")
        setState(
                state.value.copy(
                        socialUpdateApiResult = socialUpdateApiResult as ApiResult<SocialUpdate>,
                        isOwnPost = isUserPost
                )
        )
    }

    /**
     * The returned metadata is stored as is, whatever VimeoApiRepository.getVimeoDetails yields.
     */
    suspend fun loadVimeoMetadata(vimeoVideoId: String) {
        val videoData = VimeoApiRepository.getVimeoDetails(vimeoVideoId)
        setState(
                state.value.copy(
                        vimeoVideoMetadata = videoData
                )
        )
    }

    suspend fun sendVerificationEmail() {
        // The request is sent with the club id from userDetails.
        val userId = userDetails.clubId
        val response = baseApiClient.getSendVerificationEmailApiClient().post(userId)
        val responseMessage = if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
        // Success needs both an HTTP success and a body whose statuscode is 200. A missing body,
        // an HTTP error or any other status opens the failure dialog.
        if (response.isSuccessful && responseMessage?.statuscode == 200) {
            showDialog(DialogType.EMAIL_VERIFICATION_SENT)
        } else {
            showDialog(DialogType.EMAIL_VERIFICATION_FAILED)
        }
    }

    fun showError(errorMessage: String?) {
        setState(
            state.value.copy(
                errorMessage = errorMessage.orEmpty()
            )
        )
    }

    /**
     * Starts the camera for a comment photo under the activity's camera request code; the activity
     * keeps the photo's Uri for the result. Without the camera permission it is asked for first,
     * and the capture starts once it is granted.
     */
    fun onTakePictureClicked(
        activity: PostDetailActivity,
        imageInteractor: FitnessImageInteractor,
        permissionRequester: PermissionRequester
    ) {
        // The options sheet is closed before the camera or permission prompt starts.
        dismissBottomSheet()
        // The method passes itself as the callback, so a granted permission re-enters here and
        // tries the capture again.
        val uri = imageInteractor.takePicture(
            activity,
            permissionRequester,
            { onTakePictureClicked(activity, imageInteractor, permissionRequester) },
            PostDetailActivity.CAMERA_REQUEST_CODE_EDIT_IMAGE
        )
        // A null Uri leaves any cameraImageUri already stored on the activity as it is.
        if (uri != null) {
            activity.cameraImageUri = uri
        }
    }

    /** Shows [message] in the confirmation banner; null hides it. */
    fun showMessage(message: String?) {
        setState(
            state.value.copy(
                confirmationMessage = message
            )
        )
    }

    /**
     * Type and visibility are set together, matching dismissBottomSheet, so the two fields stay in
     * step.
     */
    fun showBottomSheet(bottomSheetType: BottomSheetType) {
        setState(
            state.value.copy(
                bottomSheetType = bottomSheetType,
                isBottomSheetVisible = true
            )
        )
    }

    fun showDialog(dialogType: DialogType) {
        setState(
            state.value.copy(
                dialogType = dialogType
            )
        )
    }

    /**
     * Publishes Loading before any upload or request. It then stores the outcome and clears
     * comment input focus whichever way the request ended.
     */
    suspend fun submitMessage(messageText: String) {
        setState(
            state.value.copy(
                postCommentApiResult = ApiResult.Loading
            )
        )
        val apiResult = when (state.value.streamItemType) {
            StreamItem.Type.MESSAGE -> {
                // Attached images are uploaded on the IO dispatcher only for MESSAGE items and
                // only when at least one is attached. Social update comments are sent with text
                // alone.
                val images = when {
                    state.value.images.isNotEmpty() -> {
                        withContext(Dispatchers.IO, PostDetailViewModelUploadImagesClosure(this))
                    }
                    else -> null
                }
                commentRepository.sendMessageComment(
                    state.value.streamItem!!.socialUpdate.remoteId,
                    CommentRequestBody(
                        comment = messageText,
                        images = images
                    )
                )
            }

            StreamItem.Type.SOCIAL_UPDATE -> {
                commentRepository.sendSocialUpdateComment(
                    state.value.streamItem!!.socialUpdate.remoteId.toLong(),
                    CommentRequestBody(comment = messageText)
                )
            }
        }

        setState(
            state.value.copy(
                postCommentApiResult = apiResult,
                isCommentInputFocused = false
            )
        )

        // A successful post reloads the comments, which also refreshes nrComments. An error goes
        // through handleError, so status 430 can open the email verification dialog.
        when (apiResult) {
            is ApiResult.Success<*> -> {
                loadComments()
            }
            is ApiResult.Error -> {
                handleError(apiResult)
            }
            else -> {}
        }
    }

    suspend fun toggleCommentLiked(messageId: Long, isLiked: Boolean) {
        // The server receives 1 to like and 0 to unlike.
        val commentLikeRequestBody = CommentLikeRequestBody(if (isLiked) 1 else 0)
        val likeApiResult = commentRepository.likeComment(messageId, commentLikeRequestBody)
        if (likeApiResult is ApiResult.Error) {
            handleError(likeApiResult)
        }

        // Comments are reloaded whether or not the like succeeded, so the shown like state follows
        // the server.
        loadComments()
    }

    suspend fun togglePostLiked(socialUpdate: SocialUpdate, socialUpdateId: Int, isLiked: Boolean) {
        // Posts derived from a message are liked through the message endpoint; all others use the
        // social update endpoint.
        val likeApiResult = if (!socialUpdate.isDerivedFromMessage) {
            socialUpdateApiRepository.likeSocialUpdate(socialUpdateId, if (isLiked) 1 else 0)
        } else {
            socialUpdateApiRepository.likeMessage(socialUpdateId, if (isLiked) 1 else 0)
        }
        if (likeApiResult is ApiResult.Error) {
            // Undo for a failed like or unlike. The caller already moved the like count and set
            // the liked flag, so both go back to the status before the requested one.
            if (isLiked) socialUpdate.unlike() else socialUpdate.like()
            handleError(likeApiResult)
        }

        // Reloading likers after every attempt resets nrLikes and userLiked from the server,
        // overriding the local change or its undo.
        loadLikers()
    }

    val deferredIntValue: Lazy<Boolean> = lazy { IndexedValueProvider(23).invoke() as Boolean }
    /**
     * Read once, on first use by addImage, and then reused for the life of the view model.
     */
    val maxImageCount: Int by lazy { IndexedValueProvider(24).invoke() as Int }

    companion object
}
