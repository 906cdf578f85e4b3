/*
 * Holds two composable lambdas, each created once in this object and reused by every caller, that
 * draw the wheelchair-use explanation and a trailing icon.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import velrato.android.compose.trailing.TrailingIcon
import velrato.android.settings.reusable_components.BottomDescription
import velrato.android.virtuagym.pro.huxsport.R

object `ComposableSingletons$SettingsAccountScreenKt` {
    /**
     * The string is looked up during composition, so it follows the current resources each time
     * this lambda runs.
     */
    val wheelchairUseDescription: @Composable () -> Unit = {
        BottomDescription(stringResource(R.string.wheelchair_use_explanation))
    }
    val trailingIconContent: @Composable () -> Unit = {
        TrailingIcon(0, 0)
    }
}
