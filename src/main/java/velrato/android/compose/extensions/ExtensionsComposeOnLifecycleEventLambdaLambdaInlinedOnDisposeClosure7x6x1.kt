/*
 * DisposableEffect result that removes the observer from the lifecycle, so lifecycle events stop
 * reaching it after the effect leaves composition.
 */
package velrato.android.compose.extensions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class ExtensionsComposeOnLifecycleEventLambdaLambdaInlinedOnDisposeClosure7x6x1(
    val lifecycle: Lifecycle,
    val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
