package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import kotlinx.coroutines.flow.MutableStateFlow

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
        setState(state.value.copy())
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
}
