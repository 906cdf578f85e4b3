/*
 * Disposable-effect body that configures both system bars in a single enableEdgeToEdge call. It
 * chooses a dark or light style for each bar independently, each with its own color as the scrim,
 * then returns a separate disposal result.
 */
package velrato.android.compose.extensions

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class SystemBarsColorEffect(
    private val activity: ComponentActivity,
    private val isDarkStatusBar: Boolean,
    private val statusBarColor: Int,
    private val isDarkNavigationBar: Boolean,
    private val navigationBarColor: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        activity.enableEdgeToEdge(
            statusBarStyle = if (isDarkStatusBar) {
                SystemBarStyle.dark(scrim = statusBarColor)
            } else {
                SystemBarStyle.light(
                    scrim = statusBarColor,
                    darkScrim = statusBarColor,
                )
            },
            navigationBarStyle = if (isDarkNavigationBar) {
                SystemBarStyle.dark(scrim = navigationBarColor)
            } else {
                SystemBarStyle.light(
                    scrim = navigationBarColor,
                    darkScrim = navigationBarColor,
                )
            },
        )
        return ExtensionsComposeSetSystemBarsColorLambdaLambdaInlinedOnDisposeClosure39x38x1()
    }
}
