/*
 * Shows one message as start-aligned body text in a BrandAwareAlertDialog colored with
 * accentColor, passing onDismiss both as the dismiss request and as the right-button action.
 */
package velrato.android.compose.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The color default is read from resources during composition, so callers pass it only to replace
 * the black text color.
 */
@Composable
fun InformationDialog(
    text: String,
    color: Color = colorResource(id = R.color.black),
    accentColor: Color,
    onDismiss: () -> Unit
) {
    BrandAwareAlertDialog(
        onDismissRequest = onDismiss,
        defaultColor = accentColor,
        dialogMainComponent = {
            Text(
                text = text,
                style = typography.bodyMedium,
                color = color,
                textAlign = TextAlign.Start
            )
        },
        onRightButtonClicked = onDismiss
    )
}
