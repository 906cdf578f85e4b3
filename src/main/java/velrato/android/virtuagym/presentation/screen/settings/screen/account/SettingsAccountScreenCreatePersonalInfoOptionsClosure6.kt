/*
 * Shows the state's first and last name as trailing text in the caller's color, joined by one
 * space.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure6(
    private val state: SettingsAccountState,
    private val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // If either name is empty, the label keeps a leading or trailing space.
        TrailingText(
            "${state.firstName} ${state.lastName}",
            color
        )
    }
}
