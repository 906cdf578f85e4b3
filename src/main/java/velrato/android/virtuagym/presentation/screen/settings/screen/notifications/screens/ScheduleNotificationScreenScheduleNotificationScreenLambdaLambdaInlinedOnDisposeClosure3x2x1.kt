/*
 * Pairs a lifecycle owner with the observer it must drop; the DisposableEffect that returns this
 * object decides when cleanup runs.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Detaches the screen's lifecycle observer when the effect leaves the composition.
class ScheduleNotificationScreenScheduleNotificationScreenLambdaLambdaInlinedOnDisposeClosure3x2x1(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // After removal, the owner's lifecycle sends no further events to this observer.
        owner.lifecycle.removeObserver(observer)
    }
}
