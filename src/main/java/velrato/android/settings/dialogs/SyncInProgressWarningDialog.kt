/*
 * Shows an informational dialog warning that a sync is running, with the dismiss button hidden, so
 * only the confirm button remains.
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
fun SyncInProgressWarningDialog(
    onHideDialog: () -> Unit,
    color: Color
) {
    // The confirm button and the dismiss request both run onHideDialog, so either route the user
    // takes has the same effect.
    BrandAwareAlertDialog(
        titleRes = R.string.info,
        onRightButtonClicked = remember(onHideDialog) { { onHideDialog() } },
        dialogMainComponent = { Text(text = stringResource(R.string.sync_in_progress_warning)) },
        hideDismissButton = true,
        defaultColor = color,
        onDismissRequest = remember(onHideDialog) { { onHideDialog() } }
    )
}
