/*
 * Shows a log-out dialog built on BrandAwareAlertDialog, titled from R.string.logout. Its body is
 * the shared confirmLogOutLambda text.
 */
package velrato.android.settings.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun ConfirmLogOutDialog(
    onHideDialog: () -> Unit,
    onLogOutUser: () -> Unit,
    brandColor: Color
) {
    BrandAwareAlertDialog(
        titleRes = R.string.logout,
        onRightButtonClicked = {
            onHideDialog()
            onLogOutUser()
        },
        dialogMainComponent = ComposableSingletonsConfirmLogOutDialog.confirmLogOutLambda,
        defaultColor = brandColor,
        onDismissRequest = onHideDialog
    )
}
