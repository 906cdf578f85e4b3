/*
 * Composable callback that shows the state's sync error message in the error colour, and draws
 * nothing when that message is empty.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import velrato.android.settings.reusable_components.BottomDescription
import velrato.android.virtuagym.pro.huxsport.R

internal class SettingsOverviewScreenBuildBottomOptionsClosure3(val state: SettingsOverviewState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty string is the only "no error" case checked here, since the field cannot be
        // null.
        if (this.state.syncErrorMessage.length > 0) {
            BottomDescription(this.state.syncErrorMessage, colorResource(R.color.error));
        }
    }
}
