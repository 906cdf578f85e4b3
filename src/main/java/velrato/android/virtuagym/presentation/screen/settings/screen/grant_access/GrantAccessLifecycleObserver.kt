/*
 * Reloads the grant-access data each time the observed lifecycle owner resumes. With no network it
 * calls finishLoad; otherwise it flags the state as loading and launches the load closure on the
 * view model's scope with the IO dispatcher. Every other lifecycle event is ignored.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GrantAccessLifecycleObserver(val viewModel: SettingsGrantAccessViewModel) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!viewModel.isNetworkAvailable()) {
                    viewModel.finishLoad()
                } else {
                    // The loading flag is set on the calling thread before the coroutine is
                    // launched, so the state shows loading before the IO work begins.
                    viewModel.setState(viewModel.state.value.copy(isLoading = true))
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SettingsGrantAccessViewModelLoadGrantAccessClosure(viewModel)
                    )
                }
            }

            else -> {}
        }
    }
}
