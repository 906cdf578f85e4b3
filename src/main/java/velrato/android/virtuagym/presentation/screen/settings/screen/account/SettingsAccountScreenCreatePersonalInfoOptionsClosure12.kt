/*
 * Builds the trailing label for a settings row from the state's weight: its value, a space, and
 * the localized unit name. It passes that label to TrailingTextAndChevron.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import velrato.android.compose.trailing.TrailingTextAndChevron

internal class SettingsAccountScreenCreatePersonalInfoOptionsClosure12(
    private val state: SettingsAccountState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TrailingTextAndChevron(
            buildString {
                append(state.weight.value)
                append(" ")
                // The unit name is resolved in composition, so it follows the current locale.
                append(stringResource(state.weight.unit.nameResId))
            }
        )
    }
}
