/*
 * Draws the leading label for the profile-viewing option, showing the user's current viewProfile
 * setting as text with a matching visibility icon. The stored value goes through the view model to
 * a string resource id. That id is resolved to text with the context and also mapped to an icon
 * resource, so both always reflect the same value.
 */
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
 * context is needed only to resolve the string resource, and viewModel only for the value-to-id
 * lookup.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure6(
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
                // Tracing work happens only when a trace is recording, so normal composition skips
                // it.
                traceEventStart(-898585358, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:284)")
            }
            // The !! throws if the screen composes this row before privacy data is present in
            // state.
            val userPrivacy = state.userPrivacy!!
            // getNameResIdByValue may return null for an unmapped value, and the !! turns that
            // into a crash.
            val nameResIdByValue = viewModel.getNameResIdByValue(userPrivacy.viewProfile)!!
            LeadingTextWithIcon(context.getString(nameResIdByValue), color, nameResIdByValue.getVisibilityIconResId(), color, null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
