/*
 * Keeps one shared composable that shows the revoke_access string in the primary text colour.
 */
package velrato.android.settings.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

object ComposableSingletonsRevokeAccessDialog {
    @JvmField
    val revokeAccessLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.revoke_access),
            color = colorResource(R.color.fg_text_primary)
        )
    }
}
