/*
 * Holds the account settings screen state and turns edits to email, full name, user name and
 * height into server calls, stored values and state changes. Each show and hide helper copies the
 * current state with one or two fields changed and passes it to setState, so each call builds on
 * whatever state is current at that moment. The three suspend update methods follow one pattern.
 * They return early when the value is unchanged and report a network error when offline. Otherwise
 * they send an edited copy of the current user to the server, and only on success do they store
 * the value locally and update state. Sync requests go through the sync worker manager, and a
 * successful full sync hands off to a separate closure class that refreshes the unit fields.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Height
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStates
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingsAccountViewModel(
    initialState: SettingsAccountState,
    val userDetails: UserDetails,
    val navigator: Navigator,
    val genderRepository: GenderRepository,
    val userMapper: UserMapper,
    val userRequester: UserRequesterRepository,
    val syncWorkerManager: SyncWorkerManager,
    val networkDetector: NetworkDetector,
    val analyticsInteractor: AnalyticsInteractor,
    val resourceRetriever: ResourceRetriever,
    val syncPermissionInteractor: SyncPermissionInteractor
) : BaseViewModel<SettingsAccountState>(MutableStateFlow(initialState)) {

    /**
     * Names the one dialog the screen shows at a time, since state holds a single value; NONE
     * means no dialog is open.
     */
    enum class DialogState {
        NONE,
        FULL_NAME_ERROR,
        FULL_NAME,
        USER_NAME,
        EMAIL,
        HEIGHT,
        BIRTH_DATE,
        NO_NETWORK,
        ERROR_DIALOG
    }

    /**
     * Selects the bottom sheet; showBottomSheet and hideBottomSheet always set this together with
     * the showBottomSheet flag in state.
     */
    enum class BottomSheetState {
        NONE,
        SEX,
        WEIGHT_UNIT,
        DISTANCE_UNIT,
    }

    fun showDialog(dialogState: DialogState) {
        setState(
            state.value.copy(
                dialogState = dialogState
            )
        )
    }

    fun showProgress() {
        setState(
            state.value.copy(
                isLoading = true
            )
        )
    }

    /**
     * Sets only the message text; in this class it is always followed by showDialog, so the opened
     * dialog has text to display.
     */
    fun showErrorMessage(errorMessage: String) {
        setState(
            state.value.copy(
                errorMessage = errorMessage
            )
        )
    }

    fun showBottomSheet(bottomSheetState: BottomSheetState) {
        setState(
            state.value.copy(
                bottomSheetState = bottomSheetState,
                showBottomSheet = true
            )
        )
    }

    /**
     * Uses the passed model, not this, for both the string lookup and the state change; every call
     * in this class passes this.
     */
    fun showNetworkError(model: SettingsAccountViewModel) {
        model.showErrorMessage(model.resourceRetriever.getString(R.string.error_action_requires_network))
    }

    fun queueFullSync() {
        // Passes ExistingWorkPolicy.KEEP, which in WorkManager unique work keeps already pending
        // work instead of replacing it with a new request.
        val observableCallback = syncWorkerManager.startSync(FitnessSyncWorkerType.FULL_SYNC.type, ExistingWorkPolicy.KEEP)
        // On success the refresh runs as a suspend block in viewModelScope, so it is cancelled
        // with the view model; on failure only the NO_NETWORK dialog opens and isLoading is left
        // unchanged.
        observableCallback.observeWorkStates(
            onSucceeded = {
                viewModelScope.launch(block = SettingsAccountViewModelQueueFullSyncClosure1x1(this@SettingsAccountViewModel))
            },
            onFailure = {
                showDialog(DialogState.NO_NETWORK)
            }
        )
    }

    fun queueBackgroundSync() {
        val observableCallback = syncWorkerManager.startSync(FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type, ExistingWorkPolicy.KEEP)
        // Unlike the full sync, success here sets isLoading to true and refreshes no unit fields.
        observableCallback.observeWorkStates(
            onSucceeded = {
                showProgress()
            },
            onFailure = {
                showDialog(DialogState.NO_NETWORK)
            }
        )
    }

    fun hideBottomSheet() {
        setState(
            state.value.copy(
                bottomSheetState = BottomSheetState.NONE,
                showBottomSheet = false
            )
        )
    }

    fun hideProgress() {
        setState(
            state.value.copy(
                isLoading = false
            )
        )
    }

    fun hideDialog() {
        setState(
            state.value.copy(
                dialogState = DialogState.NONE
            )
        )
    }

    /**
     * Writes the height to userDetails first and then mirrors it into state; there is no network
     * check or server call on this path.
     */
    fun updateHeight(height: Height) {
        userDetails.setHeight(height)
        setState(
            state.value.copy(height = height)
        )
    }

    /**
     * Every exit path clears isLoading, either directly or in the finally block, so any progress
     * shown before the call is removed.
     */
    suspend fun updateEmail(email: String) {
        val currentUser = userMapper.getCurrentUser()
        // An unchanged email returns before the network check, so it never reaches the server,
        // even when offline.
        if (email == currentUser.email) {
            hideProgress()
            return
        } else if (networkDetector.isNetworkAvailable().not()) {
            showNetworkError(this)
            showDialog(DialogState.ERROR_DIALOG)
            hideProgress()
            return
        }

        try {
            // A fresh getCurrentUser result is edited and stamped with updateTimestamp before it
            // goes to putEmail together with the new email.
            val newUser = userMapper.getCurrentUser()
            newUser.email = email
            newUser.updateTimestamp()

            // A Loading result changes nothing here; the finally block still clears isLoading.
            when (val onResult = userRequester.putEmail(newUser)) {
                is ApiResult.Success -> {
                    // The stored email changes only after the server accepts it, so a failed call
                    // leaves the old value in prefs. It is stored encrypted, as UserDetails reads it.
                    VelratoAppBase.prefs.putEncryptedString("profile.email", email)
                    setState(
                        state.value.copy(
                            userAccount = email,
                            isLoading = false,
                            isEmailChangeSuccess = true
                        )
                    )
                }
                is ApiResult.Loading -> {}
                is ApiResult.Error -> {
                    // A null exception message becomes the text "null" through toString.
                    showErrorMessage(onResult.exception.message.toString())
                    showDialog(DialogState.ERROR_DIALOG)
                    setState(
                        state.value.copy(
                            isEmailChangeSuccess = false
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the general catch, so a cancelled coroutine stops
            // instead of showing a network error.
            throw e
        } catch (e: Exception) {
            // Any other exception is reported as a network error, whatever its actual cause.
            showNetworkError(this)
            showDialog(DialogState.ERROR_DIALOG)
            setState(
                state.value.copy(
                    isEmailChangeSuccess = false
                )
            )
        } finally {
            hideProgress()
        }
    }

    suspend fun updateFullName(
        firstName: String,
        lastName: String
    ) {
        val currentUser = userMapper.getCurrentUser()
        // The request is skipped only when both names match; changing just the last name still
        // sends a request.
        if (firstName == currentUser.firstName && lastName == currentUser.lastName) {
            hideProgress()
            return
        } else if (networkDetector.isNetworkAvailable().not()) {
            showNetworkError(this)
            showDialog(DialogState.ERROR_DIALOG)
            hideProgress()
            return
        }

        try {
            val newUser = userMapper.getCurrentUser()
            newUser.firstName = firstName
            newUser.lastName = lastName

            // Sends the whole edited user through putCurrent; the server result decides whether
            // the local name changes.
            when (val onResult = userRequester.putCurrent(newUser)) {
                is ApiResult.Success -> {
                    // The local name is updated only after the server accepts the change; the
                    // name dialog closes then (its OK button leaves closing to the caller).
                    userDetails.setName(firstName, lastName)
                    setState(
                        state.value.copy(
                            firstName = firstName,
                            lastName = lastName,
                            isLoading = false,
                            dialogState = DialogState.NONE
                        )
                    )
                }
                is ApiResult.Loading -> {}
                is ApiResult.Error -> {
                    showErrorMessage(onResult.exception.message.toString())
                    // Failures here open FULL_NAME_ERROR, not the ERROR_DIALOG that the email and
                    // user name paths use.
                    showDialog(DialogState.FULL_NAME_ERROR)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showNetworkError(this)
            showDialog(DialogState.FULL_NAME_ERROR)
        } finally {
            hideProgress()
        }
    }

    suspend fun updateUserName(userName: String) {
        val currentUser = userMapper.getCurrentUser()
        if (userName == currentUser.username) {
            hideProgress()
            return
        } else if (networkDetector.isNetworkAvailable().not()) {
            // Handles offline the same way as the other update methods, but looks up the message
            // string directly instead of going through showNetworkError.
            showErrorMessage(resourceRetriever.getString(R.string.error_action_requires_network))
            showDialog(DialogState.ERROR_DIALOG)
            hideProgress()
            return
        }

        try {
            val newUser = userMapper.getCurrentUser()
            newUser.username = userName
            newUser.updateTimestamp()

            when (val onResult = userRequester.putCurrent(newUser)) {
                is ApiResult.Success -> {
                    // The user name is stored with setString, unlike the email, which is stored
                    // with putEncryptedString.
                    VelratoAppBase.prefs.setString("profile.username", userName)
                    setState(
                        state.value.copy(
                            userName = userName,
                            isLoading = false,
                            dialogState = DialogState.NONE
                        )
                    )
                }
                is ApiResult.Loading -> {}
                is ApiResult.Error -> {
                    showErrorMessage(onResult.exception.message.toString())
                    showDialog(DialogState.ERROR_DIALOG)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showErrorMessage(resourceRetriever.getString(R.string.error_action_requires_network))
            showDialog(DialogState.ERROR_DIALOG)
        } finally {
            hideProgress()
        }
    }
}
