package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the support-access screen state; the closures below read and update it through setState
 * and the helper methods.
 */
class SettingsGrantAccessViewModel(
    initialState: SettingsGrantAccessState,
    internal val supportAccessInteractor: SupportAccessInteractor,
    private val networkDetector: NetworkDetector
) : BaseViewModel<SettingsGrantAccessState>(MutableStateFlow(initialState)) {

    enum class DialogState {
        NONE,
        GRANT_ACCESS,
        REVOKE_ACCESS,
        NETWORK_REQUIRED
    }

    internal fun setAccessUntil(time: Timestamp) {
        // A timestamp not after now, including the zero fallback for a missing body,
        // counts as no access; accessGrantedUntil then keeps its old value.
        if (time.isFuture()) {
            setState(
                state.value.copy(
                    isAccessGranted = true,
                    accessGrantedUntil = time,
                    isLoading = false
                )
            )
        } else {
            setState(
                state.value.copy(
                    isAccessGranted = false,
                    isLoading = false
                )
            )
        }
    }

    fun dismissDialog() {
        setState(state.value.copy(dialogState = DialogState.NONE))
    }

    fun finishLoad() {
        setState(state.value.copy(isLoading = false))
    }

    fun hideProgress() {
        setState(state.value.copy(isSaving = false))
    }

    fun isNetworkAvailable(): Boolean {
        // The result is both written to state and returned, so callers can branch on it without
        // reading state again.
        val isNetworkAvailable = networkDetector.isNetworkAvailable()
        setState(state.value.copy(isNetworkAvailable = isNetworkAvailable))
        return isNetworkAvailable
    }

    fun showDialog(dialogState: DialogState) {
        setState(state.value.copy(dialogState = dialogState))
    }

    /** Every visit reloads how long support access is granted (only when online). */
    fun onResume() {
        if (!isNetworkAvailable()) {
            finishLoad()
            return
        }
        setState(state.value.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.IO, block = SettingsGrantAccessViewModelLoadGrantAccessClosure(this))
    }

    /**
     * The access row or its switch: granted access asks before revoking it, otherwise granting is
     * confirmed first; offline only the network-required dialog shows.
     */
    fun onAccessGrantedCheckChanged(state: SettingsGrantAccessState) {
        when {
            !isNetworkAvailable() -> showDialog(DialogState.NETWORK_REQUIRED)
            state.isAccessGranted -> showDialog(DialogState.REVOKE_ACCESS)
            else -> showDialog(DialogState.GRANT_ACCESS)
        }
    }

    /** Confirmed grant: saved on the IO dispatcher while the saving dialog shows. */
    fun grantAccess() {
        if (isNetworkAvailable()) {
            setState(state.value.copy(isSaving = true))
            viewModelScope.launch(Dispatchers.IO, block = SettingsGrantAccessViewModelGrantAccessClosure(this))
        }
        dismissDialog()
    }

    /** Confirmed revoke, the same way as a grant. */
    fun revokeAccess() {
        if (isNetworkAvailable()) {
            setState(state.value.copy(isSaving = true))
            viewModelScope.launch(Dispatchers.IO, block = SettingsGrantAccessViewModelRevokeAccessClosure(this))
        }
        dismissDialog()
    }

    fun onGrantAccessCancel() = dismissDialog()

    fun onRevokeAccessCancel() = dismissDialog()

    /** Retry of the network-required dialog: once online again the access state is loaded. */
    fun checkNetworkAvailability() {
        if (isNetworkAvailable()) {
            dismissDialog()
            onResume()
        }
    }

    fun onNetworkRequiredClose() = dismissDialog()
}
