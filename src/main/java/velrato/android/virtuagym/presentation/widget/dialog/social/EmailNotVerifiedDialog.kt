package velrato.android.virtuagym.presentation.widget.dialog.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Warning dialog whose right button sends the verification email; color is the brand accent handed
 * to BrandAwareAlertDialog as a Long.
 */
@Composable
fun EmailNotVerifiedDialog(
    color: Long,
    onDismiss: () -> Unit,
    onRightButtonClick: () -> Unit,
    text: String,
) {
    BrandAwareAlertDialog(
        title = R.string.warning,
        message = {
            Text(
                text = text,
                color = colorResource(R.color.fg_text_primary),
            )
        },
        rightButtonText = R.string.send_verification_email,
        brandAccentColor = color,
        onDismiss = onDismiss,
        onRightButtonClick = onRightButtonClick
    )
}
