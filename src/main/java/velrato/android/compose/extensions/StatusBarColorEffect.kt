/*
 * Disposable-effect body that makes the activity edge-to-edge with color as the status bar scrim
 * in both system modes. It then sets the status bar icon appearance from isDark through the window
 * insets controller and returns a separate disposal result.
 */
package velrato.android.compose.extensions

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowCompat

internal class StatusBarColorEffect(
    private val activity: ComponentActivity,
    private val color: Int,
    private val view: View,
    private val isDark: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        activity.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = color,
                darkScrim = color,
            ),
        )
        // Runs after enableEdgeToEdge, so the icon appearance set here is the one left in place.
        // When isDark is true, isAppearanceLightStatusBars becomes false.
        val insetsController = WindowCompat.getInsetsController(activity.window, view)
        insetsController.isAppearanceLightStatusBars = !isDark
        return ExtensionsComposeSetStatusBarColorLambdaLambdaInlinedOnDisposeClosure31x30x1()
    }
}
