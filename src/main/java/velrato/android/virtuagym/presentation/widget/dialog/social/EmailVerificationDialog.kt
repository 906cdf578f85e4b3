/*
 * Shows an informational alert with the dismiss button hidden, where both the right button and a
 * dismiss request call onDismiss, so either way out runs the same callback.
 */
package velrato.android.virtuagym.presentation.widget.dialog.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun EmailVerificationDialog(
    onDismiss: () -> Unit,
    text: String,
    color: Color,
) {
    // No title or confirm label is passed, so those parameters take their defaults.
    BrandAwareAlertDialog(
        dialogMainComponent = {
            Text(
                text = text,
                color = colorResource(R.color.fg_text_primary),
            )
        },
        hideDismissButton = true,
        defaultColor = color,
        onDismissRequest = onDismiss,
        onRightButtonClicked = onDismiss
    )
}
