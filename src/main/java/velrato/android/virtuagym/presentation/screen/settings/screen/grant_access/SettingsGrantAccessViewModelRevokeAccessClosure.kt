/*
 * Sends a PUT with SupportAccessRequestBody(false) for the interactor's current user id. The
 * closure serves as a coroutine body, and the response is handed to the 1x1 closure, which runs on
 * the main dispatcher.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.presentation.screen.grantaccess.requestbody.SupportAccessRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Disables support access; any failure shows the network-required dialog on the main thread.
internal class SettingsGrantAccessViewModelRevokeAccessClosure(
    val viewModel: SettingsGrantAccessViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.supportAccessInteractor.apiClient.supportAccessApiClient.value.put(
                viewModel.supportAccessInteractor.getUserId(),
                SupportAccessRequestBody(false)
            )
            // Switching to the main dispatcher here keeps view-model state changes off the
            // background dispatcher.
            withContext(
                Dispatchers.Main,
                SettingsGrantAccessViewModelRevokeAccessClosure1x1(response, viewModel)
            )
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Any open dialog is dismissed first, so the network-required dialog replaces it
                // rather than stacking.
                viewModel.dismissDialog()
                viewModel.showDialog(SettingsGrantAccessViewModel.DialogState.NETWORK_REQUIRED)
                viewModel.hideProgress()
            }
        }
    }
}
