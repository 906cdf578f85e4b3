package velrato.android.virtuagym.presentation.screen.settings.screen.help

import androidx.compose.runtime.Composable
import velrato.android.compose.trailing.TrailingIcon

/**
 * Holds four composable lambdas that each render a TrailingIcon; as object properties, each is a
 * single instance reused wherever it is referenced.
 */
object `ComposableSingletons$SettingsHelpOverviewScreenKt` {
    val `lambda-1`: @Composable () -> Unit = { TrailingIcon() }

    val `lambda-2`: @Composable () -> Unit = { TrailingIcon() }

    val `lambda-3`: @Composable () -> Unit = { TrailingIcon() }

    val `lambda-4`: @Composable () -> Unit = { TrailingIcon() }
}
