package velrato.android.virtuagym.presentation.screen.profile.edit

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState.BottomSheetState
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState.DialogState
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState.UploadImageFlow
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import kotlinx.coroutines.flow.MutableStateFlow

class EditProfileViewModel(
    state: EditProfileState,
    val userDetails: UserDetails,
    val navigator: Navigator,
    val externalActionHandler: ExternalActionHandler,
    val userMapper: UserMapper,
    val userRequester: UserRequesterRepository,
    val activity: EditProfileActivity,
    val userProfileImageInteractor: UserProfileImageInteractor,
) : BaseViewModel<EditProfileState>(MutableStateFlow(state)) {

    /**
     * Resets to NONE, which hides any dialog.
     */
    fun clearDialog() {
        setState(state.value.copy(dialogState = DialogState.NONE))
    }

    fun clearProcessing() {
        setState(state.value.copy(isProcessing = false))
    }

    fun showDialog(dialogState: DialogState) {
        setState(state.value.copy(dialogState = dialogState))
    }

    /**
     * The target field depends on uploadImageFlow, which must be set through setUploadImageFlow
     * before picking. Any flow other than AVATAR updates the cover. Both paths mark the user data
     * as changed.
     */
    fun setPickedImage(pickedImage: String) {
        if (state.value.uploadImageFlow == UploadImageFlow.AVATAR) {
            setState(state.value.copy(userAvatar = pickedImage, hasUserDataChanged = true))
        } else {
            setState(state.value.copy(userCover = pickedImage, hasUserDataChanged = true))
        }
    }

    /**
     * The sheet content and its visibility are set in one state update, so the sheet never appears
     * with stale content.
     */
    fun showBottomSheet(bottomSheetState: BottomSheetState) {
        setState(
            state.value.copy(
                bottomSheetState = bottomSheetState,
                isBottomSheetVisible = true,
            ),
        )
    }

    fun setUploadImageFlow(flow: UploadImageFlow) {
        setState(state.value.copy(uploadImageFlow = flow))
    }
}
