/*
 * Shows a dialog asking the user to confirm revoking access. The confirm button goes to one
 * callback and any dismissal goes to the other.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun RevokeAccessDialog(
    onDismissAction: () -> Unit,
    onConfirmAction: () -> Unit,
    color: Color
) {
    // Each handler is remembered against its callback, so a new lambda is built only when the
    // caller passes a different function.
    BrandAwareAlertDialog(
        titleRes = R.string.dialog_confirmation_title,
        onRightButtonClicked = remember(onConfirmAction) { { onConfirmAction() } },
        dialogMainComponent = { Text(text = stringResource(R.string.revoke_access_description)) },
        defaultColor = color,
        onDismissRequest = remember(onDismissAction) { { onDismissAction() } }
    )
}
