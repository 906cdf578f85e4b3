/*
 * Holds an immutable snapshot of the compose-post screen: the open sheet or dialog, the draft text
 * and images, the target audience (option plus recipient id and name), permission flags, the send
 * result and messages. As a data class it has copy and value equality, so any changed field
 * produces a new, unequal instance. EMPTY is the shared starting value.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.pro.huxsport.R

data class ComposePostState(
    val bottomSheetType: BottomSheetType,
    val isBottomSheetVisible: Boolean,
    val dialogType: DialogType,
    val text: String, // CONTENT IN UI IN COMPOSE POST TOP TEXT FIELD
    val images: List<Uri>, // LIST OF IMAGE URIs SELECTED BY USER
    val postOption: ComposePostOptions,
    val postRecipientName: String?, // NAME OF FRIEND OR GROUP OR NULL FOR MY TIMELINE
    val postRecipientId: Int, // ID OF FRIEND, GROUP, OR CLUB, OR THE MEMBER'S OWN FOR MY TIMELINE
    val isStaffMemberOfSelectedGroup: Boolean,
    val canUserChangeTargetAudience: Boolean,
    val canUserPostImage: Boolean,
    val confirmationMessage: String?, // SUCCESS MESSAGE
    val hasTargetAudienceChanged: Boolean,
    val sendMessageApiResult: ApiResult<Unit>?,
    val isFromCommunityTab: Boolean,
    val errorMessage: String
) {
    /**
     * Each option pairs a label string resource with an icon drawable resource, for showing the
     * choice in the UI.
     */
    enum class ComposePostOptions(@StringRes val textResId: Int, @DrawableRes val imageResId: Int) {
        POST_ON_MY_TIMELINE(R.string.post_on_my_timeline, R.drawable.ic_chat),
        POST_TO_MY_FRIEND(R.string.post_to_my_friend, R.drawable.ic_person),
        POST_IN_A_GROUP(R.string.post_in_a_group, R.drawable.ic_group)
    }
    /**
     * NONE means no sheet content. Visibility is tracked apart in isBottomSheetVisible, so a type
     * can be set while the sheet is hidden.
     */
    enum class BottomSheetType() {
        NONE, ADD_PHOTO_OPTIONS, CHANGE_POST_OPTION,
    }

    /**
     * NONE means no dialog is shown. The other values select between the camera-permission dialog
     * and the email-verification dialogs.
     */
    enum class DialogType() {
        NONE, CAMERA_PERMISSION_DENIED,
        EMAIL_NOT_VERIFIED, EMAIL_VERIFICATION_SENT, EMAIL_VERIFICATION_FAILED
    }

    companion object {
        /**
         * Starts with posting to the timeline and recipient id 0. All permission flags are false,
         * so image posting and audience changes stay off until set.
         */
        val EMPTY = ComposePostState(
            BottomSheetType.NONE,
            false,
            DialogType.NONE,
            text = "",
            images = emptyList(),
            postOption = ComposePostOptions.POST_ON_MY_TIMELINE,
            postRecipientName = null,
            postRecipientId = 0,
            isStaffMemberOfSelectedGroup = false,
            canUserChangeTargetAudience = false,
            canUserPostImage = false,
            confirmationMessage = null,
            hasTargetAudienceChanged = false,
            sendMessageApiResult = null,
            isFromCommunityTab = false,
            errorMessage = ""
        )
    }
}
