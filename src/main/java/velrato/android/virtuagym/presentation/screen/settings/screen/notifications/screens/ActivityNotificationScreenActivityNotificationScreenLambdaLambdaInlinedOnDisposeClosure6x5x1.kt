package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

// Removes the lifecycle observer once the effect leaves the composition.
class ActivityNotificationScreenActivityNotificationScreenLambdaLambdaInlinedOnDisposeClosure6x5x1(
    val owner: LifecycleOwner,
    val observer: ResumeRefreshObserver
) : DisposableEffectResult {
    /**
     * Must run when the effect leaves composition so the lifecycle no longer holds the observer
     * and its view model.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
