/*
 * Shows a warning alert whose body is the caller's text in the primary foreground color, with a
 * confirm button labelled to send the verification email.
 */
package velrato.android.virtuagym.presentation.widget.dialog.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Warning dialog whose right button sends the verification email; color is the brand accent handed
 * to BrandAwareAlertDialog.
 */
@Composable
fun EmailNotVerifiedDialog(
    color: Color,
    onDismiss: () -> Unit,
    onRightButtonClick: () -> Unit,
    text: String,
) {
    // Dismiss requests and the confirm button go to separate callbacks, so sending the email
    // happens only through onRightButtonClick.
    BrandAwareAlertDialog(
        titleRes = R.string.warning,
        dialogMainComponent = {
            Text(
                text = text,
                color = colorResource(R.color.fg_text_primary),
            )
        },
        confirmTextRes = R.string.send_verification_email,
        defaultColor = color,
        onDismissRequest = onDismiss,
        onRightButtonClicked = onRightButtonClick
    )
}
