/*
 * Composable trailing content for a personal-info option: it resolves the string resource of the
 * captured state's gender and draws that text in the given color.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure10(
    private val state: SettingsAccountState,
    private val textColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrailingText(stringResource(state.gender.nameResId), textColor)
    }
}
