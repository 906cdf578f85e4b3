package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import velrato.android.compose.trailing.TrailingIconClickable
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Composable lambda for the trailing info icon of the leaderboard option; it rebuilds its click
 * action only when the view model instance changes.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure23(
    private val viewModel: SettingsPrivacyViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val composer = currentComposer
        // Nothing is known to be unchanged here, so the body below always runs.
        val changed = 0
        // Skip when the parameters are unchanged and the composer allows skipping
        if ((changed and 0x3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1461925196, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:457)")
            }
            // Remembered click action, recreated when the view model changes
            composer.startReplaceGroup(-1419838327)
            val cls = composer.changedInstance(viewModel)
            var rememberedValue = composer.rememberedValue()
            if (cls || rememberedValue === Composer.Companion.Empty) {
                // Selector 15 picks this option's explanation in SettingsPrivacyActionHandler; reusing another
                // closure's number would open the wrong explanation.
                val anonymousClass = SettingsPrivacyActionHandler(viewModel, 15)
                composer.updateRememberedValue(anonymousClass)
                rememberedValue = anonymousClass
            }
            composer.endReplaceGroup()
            // The unchecked cast relies on this replace group's slot only ever holding the action
            // stored above.
            TrailingIconClickable(R.drawable.ic_info, onClick = rememberedValue as () -> Unit)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
