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
import kotlinx.coroutines.launch
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingScreenRoutes
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R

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
        setState(state.value.copy(isLoading = false))
    }

    fun dismissDialog() = clearDialog()

    fun dismissBottomSheet() {
        setState(state.value.copy(bottomSheetState = BottomSheetState.NONE, isBottomSheetVisible = false))
    }

    fun onChangeAvatarClicked() {
        setUploadImageFlow(UploadImageFlow.AVATAR)
        showBottomSheet(BottomSheetState.CHANGE_AVATAR)
    }

    fun onChangeCoverClicked() {
        setUploadImageFlow(UploadImageFlow.COVER)
        showBottomSheet(BottomSheetState.CHANGE_COVER)
    }

    fun onFirstNameUpdated(firstName: String) = setState(state.value.copy(firstName = firstName, hasUserDataChanged = true))

    fun onLastNameUpdated(lastName: String) = setState(state.value.copy(lastName = lastName, hasUserDataChanged = true))

    fun onUserNameUpdated(username: String) = setState(state.value.copy(username = username, hasUserDataChanged = true))

    /** The camera permission dialog's settings button: the app's system settings page. */
    fun openAppSettings() {
        externalActionHandler.openAppSettings()
        clearDialog()
    }

    /** Opens the privacy page of the fitness settings. */
    fun openPrivacySettings() {
        val intent = Intent(navigator.activity, FitnessSettingsActivity::class.java)
        intent.putExtra("extra_route", FitnessSettingScreenRoutes.PRIVACY.route)
        navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Takes a photo for the chosen image; the photo is written to the activity's imageUri, read
     * back when the camera returns. Without camera permission, the permission is asked first and
     * the denied dialog explains how to grant it.
     */
    fun takePicture(imageInteractor: FitnessImageInteractor, permissionRequester: PermissionRequester) {
        activity.imageUri = imageInteractor.takePicture(
            activity,
            permissionRequester,
            { showDialog(DialogState.PERMISSION_DENIED) },
            EditProfileActivity.TAKE_PICTURE_FROM_CAMERA_INTENT_ID,
        )
    }

    /**
     * Save: with no edits the screen just closes. Otherwise all three names must be non-blank
     * (the first blank one is reported); they are sent first, and once accepted the picked avatar
     * and cover are uploaded before the screen closes.
     */
    fun onSaveClicked() {
        if (!state.value.hasUserDataChanged) {
            activity.finish()
            return
        }

        val firstName = state.value.firstName
        val lastName = state.value.lastName
        val userName = state.value.username

        if (firstName.isNotBlank() && lastName.isNotBlank() && userName.isNotBlank()) {
            setState(state.value.copy(isLoading = true))
            viewModelScope.launch {
                EditProfileViewModelUploadNameAndImagesClosure(
                    this@EditProfileViewModel,
                    firstName,
                    lastName,
                    userName,
                ) { viewModelScope.launch { uploadImagesAndFinish() } }.invoke(this)
            }
        } else {
            val errorMessageId = when {
                firstName.isBlank() -> R.string.validate_enter_first_name
                lastName.isBlank() -> R.string.validate_enter_last_name
                else -> R.string.validate_enter_user_name
            }
            setState(
                state.value.copy(
                    dialogState = DialogState.FULL_NAME_ERROR,
                    errorMessage = activity.applicationContext.getString(errorMessageId),
                ),
            )
        }
    }

    /** Only images picked on this screen (content or file uris) are uploaded. */
    private suspend fun uploadImagesAndFinish() {
        val avatar = pickedBitmap(state.value.userAvatar)
        val cover = pickedBitmap(state.value.userCover)
        var failed = false
        if (avatar != null || cover != null) {
            userProfileImageInteractor.uploadProfileAndCoverImageAndSync(avatar, cover, {}) { message ->
                failed = true
                setState(state.value.copy(dialogState = DialogState.FULL_NAME_ERROR, errorMessage = message ?: ""))
            }
        }
        clearProcessing()
        if (!failed) {
            activity.finish()
        }
    }

    private fun pickedBitmap(url: String): Bitmap? {
        if (!url.startsWith("content:") && !url.startsWith("file:")) return null
        return BitmapResizer.resize(ExtensionsUtils.decodeBitmapFromResolver(activity.contentResolver, Uri.parse(url)))
    }

    /** Runs what the edit profile screen asks for. */
    internal fun sendAction(action: EditProfileAction.ScreenAction) {
        when (action) {
            EditProfileAction.OnSettingsPermissionCamera -> openAppSettings()
            EditProfileAction.OnCancelActionClicked,
            EditProfileAction.OnOkClicked,
            EditProfileAction.OnCloseErrorDialog -> clearDialog()
            EditProfileAction.OnChangeCoverClicked -> onChangeCoverClicked()
            EditProfileAction.OnChangeAvatarClicked -> onChangeAvatarClicked()
            EditProfileAction.OnUserNameClicked -> showDialog(DialogState.CHANGE_USER_NAME)
            EditProfileAction.OnFirstNameClicked -> showDialog(DialogState.CHANGE_FIRST_NAME)
            EditProfileAction.OnLastNameClicked -> showDialog(DialogState.CHANGE_LAST_NAME)
            EditProfileAction.OnPrivacySettingsClicked -> openPrivacySettings()
            EditProfileAction.OnDismissSheet -> dismissBottomSheet()
            is EditProfileAction.OnSaveClicked -> onSaveClicked()
        }
    }

    /** The cancel button of a name dialog: the dialog closes and the name stays as it was. */
    fun onCancelClicked() = clearDialog()

    /** Leaving the screen closes whatever sheet or dialog is still open. */
    fun onClose() {
        dismissBottomSheet()
        clearDialog()
    }

    /**
     * The camera option of the image sheet: the sheet closes and a photo is taken (after asking
     * for the camera permission when needed).
     */
    fun checkPermission(activity: EditProfileActivity, imageInteractor: FitnessImageInteractor, permissionRequester: PermissionRequester) {
        dismissBottomSheet()
        takePicture(imageInteractor, permissionRequester)
    }

    /** The names are saved; the picked images are uploaded next and the screen then closes. */
    fun onNamesUploaded() {
        viewModelScope.launch { uploadImagesAndFinish() }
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
