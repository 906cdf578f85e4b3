package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import velrato.android.settings.reusable_components.LeadingTextWithIcon

/**
 * Composable lambda for the leading text of the visible-name option; unlike the other rows it
 * shows no visibility icon.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure3(
    private val viewModel: SettingsPrivacyViewModel,
    private val state: SettingsPrivacyState,
    private val context: Context,
    private val color: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the parameters are unchanged and the composer allows skipping
        if ((changed and 0x3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(999283849, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:256)")
            }
            // Passes null for the icon and 20 as the default mask instead of 16, so the icon
            // argument falls back to its default; throws if userPrivacy or the name resource is
            // null.
            LeadingTextWithIcon(context.getString(viewModel.getNameResIdByValue(state.userPrivacy!!.visibleName)!!), color, null, color, null, composer, 0, 20)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
