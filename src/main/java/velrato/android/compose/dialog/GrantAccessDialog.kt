/*
 * Shows a confirmation alert with a title and empty body, forwarding right-button and dismiss
 * events to the caller's callbacks.
 */
package velrato.android.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun GrantAccessDialog(
    onDismissAction: () -> Unit,
    onRightButtonClicked: () -> Unit,
    color: Color,
) {
    // Rebuilt only when onRightButtonClicked changes, and used as the right-button handler.
    val onLeftButtonClick: () -> Unit = remember(onRightButtonClicked) {
        { onRightButtonClicked() }
    }

    val onDismissCallback: () -> Unit = remember(onDismissAction) {
        { onDismissAction() }
    }

    BrandAwareAlertDialog(
        titleRes = R.string.dialog_confirmation_title,
        onRightButtonClicked = onLeftButtonClick,
        dialogMainComponent = {},
        defaultColor = color,
        onDismissRequest = onDismissCallback,
    )
}
