/*
 * Holds the whole edit-profile screen state as one immutable value. Callers replace it through
 * copy, changing only the fields they touch.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

data class EditProfileState(
    val firstName: String,
    val lastName: String,
    val username: String,
    val userAvatar: String,
    val userCover: String,
    val bottomSheetState: BottomSheetState,
    val isBottomSheetVisible: Boolean,
    val dialogState: DialogState,
    val hasUserDataChanged: Boolean,
    val uploadImageFlow: UploadImageFlow,
    val isLoading: Boolean,
    val errorMessage: String,
) {
    enum class BottomSheetState {
        NONE,
        CHANGE_AVATAR,
        CHANGE_COVER,
    }

    /**
     * FULL_NAME_ERROR is always set together with errorMessage, which holds the text the dialog
     * displays.
     */
    enum class DialogState {
        NONE,
        CHANGE_FIRST_NAME,
        CHANGE_LAST_NAME,
        CHANGE_USER_NAME,
        PERMISSION_DENIED,
        FULL_NAME_ERROR,
    }

    enum class UploadImageFlow {
        NONE,
        AVATAR,
        COVER
    }

    companion object {
        /**
         * The starting state has empty strings, every enum at NONE and every flag false. Because
         * of this, the save path finishes the screen until a field updater marks a change.
         */
        val EMPTY = EditProfileState(
            firstName = "",
            lastName = "",
            username = "",
            userAvatar = "",
            userCover = "",
            bottomSheetState = BottomSheetState.NONE,
            isBottomSheetVisible = false,
            dialogState = DialogState.NONE,
            hasUserDataChanged = false,
            uploadImageFlow = UploadImageFlow.NONE,
            isLoading = false,
            errorMessage = ""
        )
    }
}
