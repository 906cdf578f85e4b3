/*
 * Keeps one shared composable that shows the log-out confirmation string in the primary text
 * colour.
 */
package velrato.android.settings.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

object ComposableSingletonsConfirmLogOutDialog {
    @JvmField
    val confirmLogOutLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.logout_confirmation),
            color = colorResource(R.color.fg_text_primary)
        )
    }
}
