/*
 * Holds eight composable lambdas as single shared instances. Each one draws TrailingIcon with both
 * arguments set to 0, so all eight render identically.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.runtime.Composable
import velrato.android.compose.trailing.TrailingIcon

internal object `ComposableSingletons$SettingsOverviewScreenKt` {
    /**
     * As vals on an object, each lambda is created once and then reused on every read instead of
     * being rebuilt.
     */
    public val `lambda-1`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-2`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-3`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-4`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-5`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-6`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-7`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }

    public val `lambda-8`: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }
}
