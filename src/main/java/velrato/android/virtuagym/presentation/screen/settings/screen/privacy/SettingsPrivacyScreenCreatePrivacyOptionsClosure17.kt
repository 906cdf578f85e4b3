/*
 * Draws a clickable info icon whose click goes to the view model through an action handler built
 * with code 12.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import velrato.android.compose.trailing.TrailingIconClickable
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Trailing info icon of a privacy option.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure17(
    private val viewModel: SettingsPrivacyViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on viewModel, remember keeps one handler across recompositions and rebuilds it
        // only if the view model changes.
        val onInfoClick = remember(viewModel) { SettingsPrivacyActionHandler(viewModel, 12) }
        TrailingIconClickable(R.drawable.ic_info, onClick = onInfoClick)
    }
}
