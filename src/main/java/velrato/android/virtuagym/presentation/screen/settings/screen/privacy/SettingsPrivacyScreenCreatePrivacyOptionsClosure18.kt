/*
 * Shows the chosen viewFollowersAndFollowing setting as a text and an icon, both derived from one
 * string resource id that the view model returns for the value.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.settings.reusable_components.LeadingTextWithIcon

/**
 * Selected value of a privacy option, shown as text with its visibility icon.
 */
internal class SettingsPrivacyScreenCreatePrivacyOptionsClosure18(
    private val viewModel: SettingsPrivacyViewModel,
    private val state: SettingsPrivacyState,
    private val context: Context,
    private val textColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Requires state.userPrivacy to be loaded and the value to map to a name id; if either is
        // null, the !! throws here.
        val nameResId = viewModel.getNameResIdByValue(state.userPrivacy!!.viewFollowersAndFollowing)!!
        // textColor tints both the label and its icon.
        LeadingTextWithIcon(
            context.getString(nameResId),
            textColor,
            nameResId.getVisibilityIconResId(),
            textColor,
        )
    }
}
