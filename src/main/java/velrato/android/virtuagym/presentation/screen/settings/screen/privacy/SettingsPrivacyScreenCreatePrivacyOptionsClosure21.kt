package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import velrato.android.settings.reusable_components.LeadingTextWithIcon

/**
 * Composable lambda for the leading text and icon of the exercise-view option, drawn from the
 * current privacy state.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure21(
    private val viewModel: SettingsPrivacyViewModel,
    private val state: SettingsPrivacyState,
    private val context: Context,
    private val color: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the parameters are unchanged and the composer allows skipping
        if ((changed and 0x3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(891602326, changed, -1, "velrato.android.virtuagym.presentation.screen.settings.screen.privacy.createPrivacyOptions.<anonymous> (SettingsPrivacyScreen.kt:433)")
            }
            // Throws when userPrivacy is null, so this row may only be composed once the privacy
            // settings are loaded.
            val userPrivacy = state.userPrivacy!!
            // Throws when the stored value has no name resource; the same resource id then also
            // selects the visibility icon.
            val nameResIdByValue = viewModel.getNameResIdByValue(userPrivacy.viewExercises)!!
            LeadingTextWithIcon(context.getString(nameResIdByValue), color, getVisibilityIconResId(nameResIdByValue), color, null, composer, 0, 16)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
