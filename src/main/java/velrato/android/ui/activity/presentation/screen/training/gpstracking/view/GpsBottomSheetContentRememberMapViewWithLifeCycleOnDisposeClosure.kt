package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Removes the map view's lifecycle observer when the effect leaves the composition.
 */
class GpsBottomSheetContentRememberMapViewWithLifeCycleOnDisposeClosure(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal the lifecycle would keep a reference to the observer, and so to the
        // map view, after the composable is gone, and would keep forwarding events to it.
        lifecycle.removeObserver(observer)
    }
}
