package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.compose.runtime.Composer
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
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
                // Selector 15 identifies the bottom sheet for this option; reusing another
                // closure's number would open the wrong sheet.
                val anonymousClass = BottomSheetOpenAction(viewModel, 15)
                composer.updateRememberedValue(anonymousClass)
                rememberedValue = anonymousClass
            }
            composer.endReplaceGroup()
            // The unchecked cast relies on this replace group's slot only ever holding the action
            // stored above.
            TrailingIconClickable(R.drawable.ic_info, rememberedValue as () -> Unit, composer, 0, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
