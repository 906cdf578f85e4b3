/*
 * Runs the account-deletion screen, keeping all of its data in one DeleteAccountState flow that
 * each step replaces through setState with a copy of state.value. When created, it checks the
 * network and, only if a connection is available, loads the club names and verification code on
 * the IO dispatcher. sendDeleteAccountRequest checks the network and the code length, then sends
 * the code as an integer in a PUT request. On success it clears its progress flags and calls
 * logOutUser, which handles the session and then navigates back. Each failure path clears its
 * loading flag and sets an error message together with a dialog state, and dismissDialog sets the
 * dialog state back to NONE.
 */
package velrato.android.common.presentation.screen.deleteaccount

import androidx.lifecycle.viewModelScope
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.api.BaseApiClient
import velrato.android.common.domain.api.account.jsonmodel.DeleteAccountJsonRequestBody
import velrato.android.common.domain.api.account.reponse.DeleteAccountGetResponse
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.IAccessNavigator
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * state seeds the MutableStateFlow given to BaseViewModel, and fields not named in a later copy
 * keep their previous values.
 */
class DeleteAccountViewModel(
    state: DeleteAccountState,
    val apiClient: BaseApiClient,
    val sessionHandler: SessionHandler,
    val navigator: IAccessNavigator,
    val resourceRetriever: ResourceRetriever,
    val networkDetector: NetworkDetector,
) : BaseViewModel<DeleteAccountState>(MutableStateFlow(state)) {

    init {
        // Availability is stored in state before anything is fetched; when offline, no load is
        // launched and isLoadingDeleteAccountParameters keeps its initial value.
        if (updateNetworkState()) {
            viewModelScope.launch(Dispatchers.IO) {
                getDeleteAccountParameters()
            }
        }
    }

    private suspend fun getDeleteAccountParameters() {
        // The flag is set before the request, so every branch below must clear it, and each of the
        // three does.
        setState(state.value.copy(isLoadingDeleteAccountParameters = true))
        try {
            val response: Response<DeleteAccountGetResponse> =
                apiClient.deleteAccountApiClient.get()
            val deleteAccountJo: DeleteAccountGetResponse? = response.body()
            // Success is judged from the raw OkHttp response; if the body is still null, clubs
            // falls back to an empty list and verificationCode to null.
            if (response.raw().isSuccessful) {
                // Take the names of all clubs except the one with club id 1
                val clubs = deleteAccountJo
                    ?.result
                    ?.clubs
                    ?.filter { it.club_id != 1 }
                    ?.map { it.club_name } ?: listOf()
                // The fetched code is only stored here and is not compared with the code the user
                // types later.
                val verificationCode = deleteAccountJo?.result?.verification_code

                setState(
                    state.value.copy(
                        clubNames = clubs,
                        verificationCode = verificationCode,
                        isLoadingDeleteAccountParameters = false
                    )
                )
            } else {
                // If the checked errorbody is not null, try to get the message
                val message = response.errorBody()?.let { JSONObject(it.string()).getString("message") }

                setState(
                    state.value.copy(
                        isLoadingDeleteAccountParameters = false,
                        errorMessage = message,
                        dialogState = DeleteAccountState.DialogState.ERROR_LOADING_PARAMETERS
                    )
                )
            }
        } catch (e: Exception) {
            // This catch also sees a failed JSON parse of the error body, which is still reported
            // as a network error. Like the delete catch, it clears
            // isLoadingDeleteAccountParameters.
            setState(
                state.value.copy(
                    isLoadingDeleteAccountParameters = false,
                    errorMessage = resourceRetriever.getString(R.string.error_no_network_connection),
                    dialogState = DeleteAccountState.DialogState.ERROR_LOADING_PARAMETERS
                )
            )
        }
    }

    /**
     * Returns the value it stores, so callers can branch on it while the UI reads the same value
     * from state.
     */
    fun updateNetworkState(): Boolean {
        val isNetworkAvailable = networkDetector.isNetworkAvailable()

        setState(state.value.copy(isNetworkAvailable = isNetworkAvailable))

        return isNetworkAvailable
    }

    /**
     * Only the dialog is reset, and errorMessage stays in state until the next error overwrites
     * it.
     */
    fun dismissDialog() {
        setState(state.value.copy(dialogState = DeleteAccountState.DialogState.NONE))
    }

    // Call the session handler to "log out" the user, then navigate back
    suspend fun logOutUser() {
        // The session is handled before navigating, so the screen leaves only after handle
        // returns.
        sessionHandler.handle()
        navigator.navigateBackFromAccess()
    }

    /**
     * The caller must run this in a coroutine, and unlike the init load it does not switch to
     * another dispatcher itself.
     */
    suspend fun sendDeleteAccountRequest(verificationCode: String) {
        // Check if there is network available, otherwise show an error
        val isNetworkAvailable = updateNetworkState()
        if (!isNetworkAvailable) {
            // The message and the dialog are set in two separate updates, so a collector can
            // briefly see the new message with the previous dialog state.
            setState(
                state.value.copy(
                    errorMessage = resourceRetriever.getString(R.string.error_action_requires_network)
                )
            )
            return setState(
                state.value.copy(
                    dialogState = DeleteAccountState.DialogState.NETWORK_ERROR
                )
            )
        }

        // Check if the verification code is long enough
        if (verificationCode.length < 6) {
            // A code such as "12345" (five characters) only sets the input error flag, and no
            // request is sent.
            return setState(
                state.value.copy(shouldShowInputErrorState = true)
            )
        }

        setState(state.value.copy(isDeleteAccountInProgress = true))
        // Create the request body
        val requestBody = DeleteAccountJsonRequestBody(verificationCode.toInt())
        try {
            val response = apiClient.deleteAccountApiClient.put(requestBody)
            // shouldShowInputErrorState is cleared here and on a server error, but the catch below
            // leaves it unchanged.
            if (response.raw().isSuccessful) {
                setState(
                    state.value.copy(
                        isDeleteAccountInProgress = false,
                        shouldShowInputErrorState = false
                    )
                )
                // Log out the user after the account has been deleted
                logOutUser()
            } else {
                // If the checked errorbody is not null, try to get the message
                val message =
                    response.errorBody()?.let { JSONObject(it.string()).getString("statusmessage") }

                setState(
                    state.value.copy(
                        isDeleteAccountInProgress = false,
                        errorMessage = message,
                        dialogState = DeleteAccountState.DialogState.ERROR_DELETE_ACCOUNT,
                        shouldShowInputErrorState = false
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception in the request or in reading its error body is shown as a lost
            // connection.
            setState(
                state.value.copy(
                    isDeleteAccountInProgress = false,
                    errorMessage = resourceRetriever.getString(R.string.error_no_network_connection),
                    dialogState = DeleteAccountState.DialogState.ERROR_DELETE_ACCOUNT
                )
            )
        }
    }
}
