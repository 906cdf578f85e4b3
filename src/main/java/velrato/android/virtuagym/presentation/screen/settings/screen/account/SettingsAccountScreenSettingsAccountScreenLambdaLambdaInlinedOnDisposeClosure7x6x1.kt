package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/** Detaches the screen's lifecycle observer when the effect leaves the composition. */
internal class SettingsAccountScreenSettingsAccountScreenLambdaLambdaInlinedOnDisposeClosure7x6x1(
    val owner: LifecycleOwner,
    val observer: ResumeStateObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this, the observer would stay attached to the owner after the screen leaves.
        owner.lifecycle.removeObserver(observer)
    }
}
