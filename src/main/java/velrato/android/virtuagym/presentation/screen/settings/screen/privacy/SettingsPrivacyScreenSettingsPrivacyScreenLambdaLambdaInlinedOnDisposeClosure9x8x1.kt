package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the lifecycle observer again when the effect leaves the composition.
 */
class SettingsPrivacyScreenSettingsPrivacyScreenLambdaLambdaInlinedOnDisposeClosure9x8x1(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: SettingsPrivacyLifecycleObserver,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves the composition or its keys change.
     */
    override fun dispose() {
        // Without this the observer would stay on the lifecycle after the screen is gone.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
