/*
 * Keeps one shared composable that shows the logout_sync_in_progress string in the primary text
 * colour.
 */
package velrato.android.settings.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

object ComposableSingletonsSyncInProgressWarningDialog {
    @JvmField
    val syncInProgressWarningLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.logout_sync_in_progress),
            color = colorResource(R.color.fg_text_primary)
        )
    }
}
