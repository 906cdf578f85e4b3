package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import velrato.android.settings.reusable_components.LeadingTextWithIcon

/**
 * Composable lambda for the leading text of the visible-name option; unlike the other rows it
 * shows no visibility icon.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure3(
    private val viewModel: SettingsPrivacyViewModel,
    private val state: SettingsPrivacyState,
    private val context: Context,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val composer = currentComposer
        // Nothing is known to be unchanged here, so the body below always runs.
        val changed = 0
        // Skip when the parameters are unchanged and the composer allows skipping
        if ((changed and 0x3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(999283849, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:256)")
            }
            // Passes null for the icon, so the name row shows text only; throws if userPrivacy or
            // the name resource is null.
            LeadingTextWithIcon(context.getString(viewModel.getNameResIdByValue(state.userPrivacy!!.visibleName)!!), color, null, color, null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
