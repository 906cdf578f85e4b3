/*
 * Shows the user's current setting for who may send them messages and buddy invites, as the
 * leading text and icon of a privacy row. canSendMessagesAndBuddyInvites is read from state and
 * mapped to a string resource id by the view model. The label is that string, and the icon comes
 * from the same id, so both change together when the setting changes.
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
 * The same color is passed to both the text and the icon of the label.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure9(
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
                // The trace call is guarded by isTraceInProgress and must stay paired with the
                // traceEventEnd call below.
                traceEventStart(1212106001, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:312)")
            }
            // A null userPrivacy makes this throw NullPointerException, so the row needs privacy
            // data to be loaded.
            val userPrivacy = state.userPrivacy!!
            // A value with no name resource also throws here, so every possible value needs a
            // mapping in getNameResIdByValue.
            val nameResIdByValue = viewModel.getNameResIdByValue(userPrivacy.canSendMessagesAndBuddyInvites)!!
            LeadingTextWithIcon(context.getString(nameResIdByValue), color, nameResIdByValue.getVisibilityIconResId(), color, null)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
