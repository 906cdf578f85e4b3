/*
 * Shows an error alert with a fixed title and the given message, handing BrandAwareAlertDialog
 * separate callbacks for the right button and for dismiss requests.
 */
package velrato.android.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun ErrorDialog(
    errorMessage: String,
    padding: Dp = dimensionResource(R.dimen.content_spacing),
    textColor: Color,
    color: Color,
    onDismiss: () -> Unit,
    confirmAction: () -> Unit,
) {
    // Runs confirmAction first and then onDismiss, so the caller's confirm work happens before it
    // learns the dialog closed.
    val callback: () -> Unit = remember(onDismiss, confirmAction) {
        {
            confirmAction()
            onDismiss()
        }
    }
    // Dismiss requests call only onDismiss and skip confirmAction.
    val switchedOnDismiss: () -> Unit = remember(onDismiss) {
        { onDismiss() }
    }
    BrandAwareAlertDialog(
        titleRes = R.string.error,
        onRightButtonClicked = callback,
        dialogMainComponent = {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(padding),
                color = textColor,
            )
        },
        hideDismissButton = false,
        defaultColor = color,
        onDismissRequest = switchedOnDismiss,
    )
}
