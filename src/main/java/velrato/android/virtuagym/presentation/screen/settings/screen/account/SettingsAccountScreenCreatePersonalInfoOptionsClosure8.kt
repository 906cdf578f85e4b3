/*
 * Shows a fixed text, captured at construction, as trailing text in the caller's color. The label
 * does not read any state, so it only changes when a new instance is created.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure8(
    private val text: String,
    private val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TrailingText(
            text,
            color
        )
    }
}
