/*
 * Shows a string resource as trailing text in the caller's color. The id is stored at construction
 * and resolved during each composition, so the label follows the current locale.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenCreateUnitOptionsClosure2(
    private val labelRes: Int,
    private val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TrailingText(
            stringResource(labelRes),
            color
        )
    }
}
