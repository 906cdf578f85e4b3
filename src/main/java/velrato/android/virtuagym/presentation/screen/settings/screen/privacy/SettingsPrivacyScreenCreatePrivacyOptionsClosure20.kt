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
 * Composable lambda for the trailing info icon of one privacy option; the view model is its only
 * capture, so only a new view model instance can change what it draws or does.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure20(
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
                traceEventStart(722350741, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:426)")
            }
            // Remembered click action, recreated when the view model changes
            composer.startReplaceGroup(-1419880050)
            // changedInstance compares by identity, so a different view model object rebuilds the
            // click action and an equal but distinct one still does.
            val cls = composer.changedInstance(viewModel)
            var rememberedValue = composer.rememberedValue()
            if (cls || rememberedValue === Composer.Companion.Empty) {
                // Selector 14 picks this option's explanation in SettingsPrivacyActionHandler; each
                // trailing closure passes its own number.
                val anonymousClass = SettingsPrivacyActionHandler(viewModel, 14)
                composer.updateRememberedValue(anonymousClass)
                rememberedValue = anonymousClass
            }
            composer.endReplaceGroup()
            // The cast is unchecked; the remembered slot must only ever hold what this group
            // stored, so the group key must stay unique to this call site.
            TrailingIconClickable(R.drawable.ic_info, onClick = rememberedValue as () -> Unit)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
