/*
 * Runs one of two edit-profile steps when invoked, chosen by an index that each public constructor
 * fixes. The save path (index 0) finishes the activity if nothing changed. Otherwise it checks the
 * three names in the view model's state, then either sets loading and launches the upload closure
 * or shows a full-name error dialog. Once the upload closure accepts the names, it runs
 * EditProfileCoroutineLauncher. Any other index starts taking a picture through the image
 * interactor and stores the resulting URI on the activity.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.lifecycle.viewModelScope
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * invoke force-unwraps the nullable fields, so each branch depends on the constructor that set its
 * index also supplying the values that branch reads.
 */
internal class EditProfileAction private constructor(
    private val index: Int,
    private val viewModel: EditProfileViewModel,
    private val activity: EditProfileActivity,
    private val state: EditProfileState? = null,
    private val coroutineScope: CoroutineScope? = null,
    private val fitnessImageInteractor: FitnessImageInteractor? = null,
    private val permissionRequester: PermissionRequester? = null,
) : () -> Unit {

    /**
     * Camera variant with index 1. It supplies the interactor and permission requester that the
     * else branch unwraps, and leaves state and scope null.
     */
    constructor(
        activity: EditProfileActivity,
        fitnessImageInteractor: FitnessImageInteractor,
        permissionRequester: PermissionRequester,
        viewModel: EditProfileViewModel,
    ) : this(
        index = 1,
        viewModel = viewModel,
        activity = activity,
        fitnessImageInteractor = fitnessImageInteractor,
        permissionRequester = permissionRequester,
    )

    /**
     * Save variant with index 0. It supplies the state snapshot and scope that the save branch
     * unwraps, and leaves the image fields null.
     */
    constructor(
        state: EditProfileState,
        activity: EditProfileActivity,
        viewModel: EditProfileViewModel,
        coroutineScope: CoroutineScope,
    ) : this(
        index = 0,
        viewModel = viewModel,
        activity = activity,
        state = state,
        coroutineScope = coroutineScope,
    )

    /** What the edit profile screen sends to its view model (EditProfileViewModel.sendAction). */
    sealed interface ScreenAction

    object OnSettingsPermissionCamera : ScreenAction
    object OnCancelActionClicked : ScreenAction
    object OnOkClicked : ScreenAction
    object OnCloseErrorDialog : ScreenAction
    object OnChangeCoverClicked : ScreenAction
    object OnChangeAvatarClicked : ScreenAction
    object OnUserNameClicked : ScreenAction
    object OnFirstNameClicked : ScreenAction
    object OnLastNameClicked : ScreenAction
    object OnPrivacySettingsClicked : ScreenAction
    object OnDismissSheet : ScreenAction

    /** Save, with the activity that hosts the screen (it is finished when done). */
    class OnSaveClicked(val activity: EditProfileActivity) : ScreenAction

    override fun invoke() {
        when (index) {
            0 -> {
                // The changed flag comes from the snapshot passed in at construction, while the
                // names below are read fresh from the view model.
                if (!state!!.hasUserDataChanged) {
                    activity.finish()
                    return
                }

                val coroutineLauncher = EditProfileCoroutineLauncher(coroutineScope!!, viewModel)
                // Runs once the names are accepted: the launcher hands the image upload to the
                // view model.
                val dialogAction: () -> Unit = { coroutineLauncher.invoke() }

                val firstName = viewModel.state.value.firstName
                val lastName = viewModel.state.value.lastName
                val userName = viewModel.state.value.username

                // isNotBlank treats a name made only of whitespace as missing, so a name of three
                // spaces fails here.
                if (firstName.isNotBlank() && lastName.isNotBlank() && userName.isNotBlank()) {
                    // Loading is set before the coroutine starts, so the flag is already on when
                    // the upload closure runs.
                    viewModel.setState(viewModel.state.value.copy(isLoading = true))
                    viewModel.viewModelScope.launch(
                        block = EditProfileViewModelUploadNameAndImagesClosure(
                            viewModel,
                            firstName,
                            lastName,
                            userName,
                            dialogAction
                        )
                    )
                } else {
                    // The first blank field, checked in the order first, last, user name, picks
                    // the message. With first "Ann", last " " and user name "", the last-name
                    // message is shown.
                    val errorMessageId = when {
                        firstName.isBlank() -> R.string.validate_enter_first_name
                        lastName.isBlank() -> R.string.validate_enter_last_name
                        else -> R.string.validate_enter_user_name
                    }
                    viewModel.setState(
                        viewModel.state.value.copy(
                            dialogState = EditProfileState.DialogState.FULL_NAME_ERROR,
                            errorMessage = viewModel.activity.applicationContext.getString(errorMessageId)
                        )
                    )
                }
            }

            else -> {
                val actionHandler = EditProfileActionHandler(viewModel, 7)
                // Reached for any index other than 0. The URI that takePicture returns replaces
                // activity.imageUri.
                activity.imageUri = fitnessImageInteractor!!.takePicture(
                    activity,
                    permissionRequester!!,
                    actionHandler as () -> Unit,
                    39,
                )
            }
        }
    }
}
