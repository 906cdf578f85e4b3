/*
 * Runs a confirmed grant: it asks the interactor to grant access, then switches to the main
 * dispatcher before touching state. A successful response stores the new end time through
 * setAccessUntil, while a failed response or any thrown exception opens the network-required
 * dialog instead. Every path ends with hideProgress, clearing the isSaving flag that grantAccess
 * set before launching.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Grants support access and applies the result on the main thread.
internal class SettingsGrantAccessViewModelGrantAccessClosure(
    private val model: SettingsGrantAccessViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = model.supportAccessInteractor.grant()

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val accessGrantedUntil = response.body()?.result?.access_until ?: 0L
                    model.setAccessUntil(Timestamp.fromSeconds(accessGrantedUntil))
                } else {
                    // An unsuccessful HTTP status is handled as lost connectivity, so the network
                    // flag is cleared as well.
                    model.setState(model.state.value.copy(isNetworkAvailable = false))
                    model.dismissDialog()
                    model.showDialog(SettingsGrantAccessViewModel.DialogState.NETWORK_REQUIRED)
                }
                model.hideProgress()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                model.dismissDialog()
                model.showDialog(SettingsGrantAccessViewModel.DialogState.NETWORK_REQUIRED)
                model.hideProgress()
            }
        }
    }
}
