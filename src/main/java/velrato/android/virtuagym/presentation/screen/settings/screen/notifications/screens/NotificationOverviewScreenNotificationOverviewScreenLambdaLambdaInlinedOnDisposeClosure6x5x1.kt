/*
 * Pairs a lifecycle owner with a NotificationLifecycleObserver so that disposing a Compose effect
 * unregisters that observer.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

// Detaches the lifecycle observer once the effect leaves the composition.
class NotificationOverviewScreenNotificationOverviewScreenLambdaLambdaInlinedOnDisposeClosure6x5x1(
    val owner: LifecycleOwner,
    val observer: NotificationLifecycleObserver
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
