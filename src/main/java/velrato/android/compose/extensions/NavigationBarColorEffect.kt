/*
 * Disposable-effect body that makes the activity edge-to-edge, with a navigation bar style chosen
 * by isDark and color as the scrim. It then returns a separate disposal result.
 */
package velrato.android.compose.extensions

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class NavigationBarColorEffect(
    private val activity: ComponentActivity,
    private val isDark: Boolean,
    private val color: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        activity.enableEdgeToEdge(
            navigationBarStyle = if (isDark) {
                SystemBarStyle.dark(scrim = color)
            } else {
                SystemBarStyle.light(
                    scrim = color,
                    darkScrim = color,
                )
            },
        )
        return ExtensionsComposeSetNavigationBarColorLambdaLambdaInlinedOnDisposeClosure35x34x1()
    }
}
