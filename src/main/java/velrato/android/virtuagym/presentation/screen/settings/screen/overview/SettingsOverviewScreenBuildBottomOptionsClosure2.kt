/*
 * Composable callback that shows, as trailing text, how long ago the state's last sync happened.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.overview

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import velrato.android.compose.trailing.TrailingText
import velrato.android.virtuagym.pro.huxsport.R

internal class SettingsOverviewScreenBuildBottomOptionsClosure2(val state: SettingsOverviewState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val localState = this.state;

        val lastUpdateTime = localState.lastSync;
        // The time is read during composition, so the label changes only when this composable runs
        // again.
        val currentTime = System.currentTimeMillis();
        val diff = currentTime - lastUpdateTime;

        // Relative time since the last sync, "just now" within the last minute, "-" if never synced
        val text = if (lastUpdateTime > 0) {
            // With lastSync 90000 ms before now, diff is 90000, which is above 60000, so DateUtils
            // formats a relative span. With diff 30000, or a lastSync in the future (negative
            // diff), the just-now string is shown instead.
            if (diff > 60000L) {
                DateUtils.getRelativeTimeSpanString(lastUpdateTime, currentTime, 0L, 524288).toString()
            } else {
                stringResource(R.string.just_now)
            }
        } else {
            "-"
        };

        TrailingText(text);
    }
}
