/*
 * Lifecycle observer that asks the view model to update its network state each time the observed
 * owner resumes; every other event is ignored.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel

class ResumeRefreshObserver(
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val kind: Int,
) : LifecycleEventObserver {
    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The kind 0 branch and the else branch are identical, so every kind value behaves the
        // same.
        when (kind) {
            0 -> when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.updateNetworkState()
                else -> {
                }
            }
            else -> when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.updateNetworkState()
                else -> {
                }
            }
        }
    }
}
