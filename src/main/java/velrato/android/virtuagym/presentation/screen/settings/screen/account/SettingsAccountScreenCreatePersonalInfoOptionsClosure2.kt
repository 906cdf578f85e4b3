/*
 * Shows the state's user name as trailing text in the caller's color. It wraps a single
 * TrailingText call as a composable lambda for a settings row.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure2(
    private val state: SettingsAccountState,
    private val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TrailingText(
            state.userName,
            color
        )
    }
}
