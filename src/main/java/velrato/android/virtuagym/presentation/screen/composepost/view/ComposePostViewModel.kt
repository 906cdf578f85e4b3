/*
 * The compose-post screen's logic keeps a ComposePostState in the BaseViewModel state flow, and
 * every UI action replaces it with a copy that has one or two fields changed. Sending a post runs
 * uploadImagesAndPostApiRequest, which uploads the chosen images in parallel and passes the
 * returned file names to uploadPostApiRequest. That method picks the message endpoint from
 * postOption and stores the result. On success it navigates or sets an activity result, then
 * finishes the activity; on an API error it shows a dialog or message. sendVerificationEmail
 * belongs to the e-mail-not-verified dialog that a 430 error opens.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import android.net.Uri
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.decodeBitmapFromContext
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.sync.worker.IndexedValueProvider
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.ComposePostOptions.POST_IN_A_GROUP
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.ComposePostOptions.POST_ON_MY_TIMELINE
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.ComposePostOptions.POST_TO_MY_FRIEND
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.DialogType.EMAIL_NOT_VERIFIED
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.DialogType.EMAIL_VERIFICATION_FAILED
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.DialogType.EMAIL_VERIFICATION_SENT
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.DialogType.NONE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * The activity is held directly and used to decode images, set a result and finish the screen, so
 * this model is bound to that one activity.
 */
class ComposePostViewModel(
    state: ComposePostState,
    val navigator: Navigator,
    val externalActionHandler: ExternalActionHandler,
    val userDetails: UserDetails,
    clubFeatures: ClubFeatures,
    val imageApiRepository: ImageApiRepository,
    private val activity: ComposePostActivity,
    val analyticsInteractor: AnalyticsInteractor,
    val messageApiRepository: MessageApiRepository,
    private val baseApiClient: BaseApiClient

) : BaseViewModel<ComposePostState>(MutableStateFlow(state)) {

    /** The most images a post may carry (preference "max_images_in_post", 1 when unset). */
    val lazyValue: Lazy<Int> = lazy { IndexedValueProvider(13).invoke() as Int }

    /**
     * A null URI leaves state untouched. The list is copied before adding, so state always gets a
     * new list. This method neither rejects duplicates nor checks the image limit.
     */
    fun addImage(uri: Uri?) {
        if (uri == null) return
        val updatedImages = state.value.images.toMutableList().apply { add(uri) }
        setState(state.value.copy(images = updatedImages))
    }

    /**
     * Images count only when not posting to a friend. For example, two images, POST_TO_MY_FRIEND
     * and text "  " gives false, because whitespace-only text is blank.
     */
    fun hasContent(): Boolean =
        (state.value.images.isNotEmpty() && state.value.postOption != POST_TO_MY_FRIEND) || state.value.text.isNotBlank()

    fun clearError() {
        // Setting the result to null hides the error that uploadImagesAndPostApiRequest or
        // uploadPostApiRequest stored.
        setState(state.value.copy(sendMessageApiResult = null))
    }

    fun dismissBottomSheet() {
        // The visibility flag and the sheet type are reset together, so a later showBottomSheet
        // always starts from NONE.
        setState(
            state.value.copy(
                isBottomSheetVisible = false,
                bottomSheetType = ComposePostState.BottomSheetType.NONE
            )
        )
    }

    fun dismissDialog() {
        setState(state.value.copy(dialogType = NONE))
    }

    /**
     * Exceptions from the request are not caught here and reach the caller.
     */
    suspend fun sendVerificationEmail() {
        val response = baseApiClient.sendVerificationEmailApiClient
            .post(userDetails.getClubId())
        val body = response.body()
        // Success needs all three: an HTTP success, a non-null body and a statuscode of 200 in
        // that body. For example, HTTP 200 with body statuscode 500 shows the failed dialog.
        if (response.raw().isSuccessful && body != null && body.statuscode == 200) {
            showDialog(EMAIL_VERIFICATION_SENT)
        } else {
            showDialog(EMAIL_VERIFICATION_FAILED)
        }
    }

    fun updateMessage(message: String?) {
        // A null message clears the confirmation message.
        setState(state.value.copy(confirmationMessage = message))
    }

    fun showBottomSheet(bottomSheetType: ComposePostState.BottomSheetType) {
        setState(
            state.value.copy(
                isBottomSheetVisible = true,
                bottomSheetType = bottomSheetType
            )
        )
    }

    fun showDialog(dialogType: ComposePostState.DialogType) {
        // sendVerificationEmail and the 430 error branch both change the dialog through this
        // method.
        setState(state.value.copy(dialogType = dialogType))
    }

    /**
     * Uploads the selected images, then posts the text together with the uploaded file names.
     */
    suspend fun uploadImagesAndPostApiRequest() {
        try {
            // Decoding and uploading run on the IO dispatcher. A failed upload adds nothing, so
            // three images with one failure yield two file names, and the post still goes ahead.
            val imagesIds = withContext(Dispatchers.IO) {
                val ids = Collections.synchronizedList(mutableListOf<String>())
                state.value.images.forEachParallel {
                    val bitmap = it.decodeBitmapFromContext(activity)
                    val result = imageApiRepository.uploadImage(bitmap)
                    // Several uploads can append to this list at the same time, so it is
                    // synchronized.
                    if (result is ApiResult.Success) ids.add(result.data.result.filename)
                }
                ids
            }
            // This runs even when the list is empty, so a text-only post or one whose uploads all
            // failed is still sent.
            uploadPostApiRequest(imagesIds)
        } catch (e: Throwable) {
            // Any throwable from decoding, uploading or posting lands here. It is logged and
            // stored as an error result, and no navigation or finish happens.
            Logger.recordException(e)
            setState(
                state.value.copy(
                    sendMessageApiResult = ApiResult.Error(
                        exception = Exception(e.message)
                    )
                )
            )
        }
    }

    /**
     * The body uses the current text, even when it is blank. All three options send the same
     * postRecipientId.
     */
    suspend fun uploadPostApiRequest(imageIds: List<String>) {
        val messagePutRequestBody = MessagePutRequestBody(
            message = state.value.text,
            images = imageIds,
        )

        // Timeline and friend posts call the same user endpoint. Only group posts use
        // postMessageToGroup.
        val result = when (state.value.postOption) {
            POST_ON_MY_TIMELINE -> messageApiRepository.postMessageToUser(
                messagePutRequestBody,
                state.value.postRecipientId,
                userDetails.getClubId()
            )

            POST_TO_MY_FRIEND -> messageApiRepository.postMessageToUser(
                messagePutRequestBody,
                state.value.postRecipientId,
                userDetails.getClubId()
            )

            POST_IN_A_GROUP -> messageApiRepository.postMessageToGroup(
                messagePutRequestBody,
                state.value.postRecipientId,
                userDetails.getClubId()
            )
        }

        // The result is stored before any navigation or dialog change, so the UI sees it in both
        // cases.
        setState(state.value.copy(sendMessageApiResult = result))

        when (result) {
            is ApiResult.Success -> {
                val postOption = state.value.postOption
                val postRecipientId = state.value.postRecipientId
                val isFromCommunityTab = state.value.isFromCommunityTab
                // From the community tab, user posts open the recipient's profile and group posts
                // open the group. Otherwise the activity gets result code 9. Both paths then
                // finish the activity.
                if (isFromCommunityTab) {
                    when (postOption) {
                        POST_ON_MY_TIMELINE,
                        POST_TO_MY_FRIEND -> navigator.openUserProfile(postRecipientId)

                        POST_IN_A_GROUP -> navigator.openGroupDetail(postRecipientId)

                    }
                } else if (!isFromCommunityTab) {
                    activity.setResult(9)
                }
                activity.finish()
            }

            is ApiResult.Error -> {
                (result.exception as? V0ApiRepository.VirtuagymApiException)?.let { error ->
                    val errorMessage = error.message
                    // 430: the user's e-mail address has not been verified yet
                    if (error.statusCode == 430) {
                        // A 430 error with a null message changes nothing beyond the stored
                        // result.
                        errorMessage?.let {
                            setState(state.value.copy(errorMessage = it))
                            showDialog(EMAIL_NOT_VERIFIED)
                        }
                    } else {
                        // A non-430 API error replaces the confirmation message, and that message
                        // may be null. Errors that are not VirtuagymApiException are left in
                        // sendMessageApiResult only.
                        updateMessage(errorMessage)
                    }
                }
            }

            else -> {}
        }
    }
}
