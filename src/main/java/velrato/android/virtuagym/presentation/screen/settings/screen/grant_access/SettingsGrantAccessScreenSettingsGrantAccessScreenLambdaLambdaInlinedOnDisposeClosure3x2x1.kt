package velrato.android.virtuagym.presentation.screen.settings.screen.grant_access

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

// Detaches the screen's lifecycle observer when the effect leaves the composition.
class SettingsGrantAccessScreenSettingsGrantAccessScreenLambdaLambdaInlinedOnDisposeClosure3x2x1(
    private val owner: LifecycleOwner,
    private val observer: GrantAccessLifecycleObserver
) : DisposableEffectResult {
    /**
     * Removing the observer on dispose keeps the lifecycle from holding and calling into an
     * observer for a screen that has left the composition.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
