/*
 * Takes a revoke response that has already been received and applies it to the view model's state
 * without making any further call. Success clears isAccessGranted and leaves accessGrantedUntil as
 * it was. Failure opens the network-required dialog. Saving always ends through hideProgress.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.domain.api.supportaccess.response.SupportAccessGetResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Applies the revoke response to the state.
internal class SettingsGrantAccessViewModelRevokeAccessClosure1x1(
    private val response: Response<SupportAccessGetResponse>,
    private val model: SettingsGrantAccessViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            model.setState(
                model.state.value.copy(
                    isAccessGranted = false,
                    isLoading = false
                )
            )
        } else {
            // A failed status is handled like lost connectivity, the same way as a failed grant.
            model.setState(model.state.value.copy(isNetworkAvailable = false))
            model.dismissDialog()
            model.showDialog(SettingsGrantAccessViewModel.DialogState.NETWORK_REQUIRED)
        }
        model.hideProgress()
    }
}
