/*
 * Saves the edited first name, last name and username. It copies them onto the current user and
 * sends that user with putCurrent. On success it stores the names and username locally, marks user
 * details as modified, and calls onSuccess, which onSaveClicked uses to launch the image upload.
 * On error or Loading it clears the loading flag, and on error it also shows the name error
 * dialog. It is invoked from onSaveClicked inside the view model's scope.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState.DialogState
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the edited name and username of the current user and stores them locally when the request succeeds.
 */
internal class EditProfileViewModelUploadNameAndImagesClosure(
    private val viewModel: EditProfileViewModel,
    private val firstName: String,
    private val lastName: String,
    private val username: String,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.userMapper.getCurrentUser()
        user.updateFirstName(firstName)
        user.updateLastName(lastName)
        user.username = username
        user.updateTimestamp()
        when (val result = viewModel.userRequester.putCurrent(user)) {
            is ApiResult.Success -> {
                viewModel.userDetails.setName(firstName, lastName)
                // The new username is saved in preferences under "profile.username".
                VelratoAppBase.getPrefs().setString("profile.username", username)
                UserDetails.updateLastModified()
                // onSuccess runs only after local data is updated; isLoading stays true here,
                // because clearing it is left to the image upload that onSuccess starts.
                onSuccess.invoke()
            }

            is ApiResult.Error -> {
                viewModel.clearProcessing()
                // If the exception has no message, the previous errorMessage in the state is kept
                // and shown by the dialog.
                result.exception.message?.let { errorMessage ->
                    viewModel.setState(viewModel.state.value.copy(errorMessage = errorMessage))
                }
                viewModel.showDialog(DialogState.FULL_NAME_ERROR)
            }

            // A request call never answers Loading.
            ApiResult.Loading -> viewModel.clearProcessing()
        }
    }
}
