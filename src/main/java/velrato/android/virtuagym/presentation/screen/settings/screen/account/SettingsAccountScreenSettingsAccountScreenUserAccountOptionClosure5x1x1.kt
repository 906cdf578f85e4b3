/*
 * Composable trailing content that shows the captured state's user account text with
 * TrailingText's default styling, no color given.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import androidx.compose.runtime.Composable
import velrato.android.compose.trailing.TrailingText

internal class SettingsAccountScreenSettingsAccountScreenUserAccountOptionClosure5x1x1(
    private val state: SettingsAccountState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TrailingText(state.userAccount)
    }
}
