/*
 * Runs the load that onResume starts once the device is online: it fetches the access end time,
 * then stores it through setAccessUntil on the main dispatcher. An unsuccessful response and any
 * exception end the same way, with loading stopped and the network marked unavailable. Every path
 * calls finishLoad, so the isLoading flag set by onResume is always cleared.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the current support access and applies the result on the main thread.
internal class SettingsGrantAccessViewModelLoadGrantAccessClosure(
    private val model: SettingsGrantAccessViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = model.supportAccessInteractor.getAccessGrantedUntil()

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val accessGrantedUntil = response.body()?.result?.access_until ?: 0L
                    model.setAccessUntil(Timestamp.fromSeconds(accessGrantedUntil))
                } else {
                    // Unlike a failed grant, a failed load opens no dialog, so the screen only
                    // shows itself as offline.
                    model.setState(
                        model.state.value.copy(
                            isLoading = false,
                            isNetworkAvailable = false
                        )
                    )
                }
                model.finishLoad()
            }
        } catch (e: Exception) {
            // silently fail
            withContext(Dispatchers.Main) {
                model.setState(
                    model.state.value.copy(
                        isLoading = false,
                        isNetworkAvailable = false
                    )
                )
                model.finishLoad()
            }
        }
    }
}
