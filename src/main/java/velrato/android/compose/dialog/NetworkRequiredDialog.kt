/*
 * Builds an error-titled BrandAwareAlertDialog whose body is a string resource in the primary text
 * color, defaulting to the network-required message and a dark green accent.
 */
package velrato.android.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun NetworkRequiredDialog(
    @StringRes messageRes: Int = R.string.error_action_requires_network,
    onConfirmAction: () -> Unit,
    onDismissAction: () -> Unit,
    accentColor: Color = colorResource(R.color.dark_green)
) {
    // Confirming and dismissing stay separate here: the right button calls onConfirmAction, while
    // any dismiss request calls onDismissAction.
    BrandAwareAlertDialog(
        onDismissRequest = onDismissAction,
        titleRes = R.string.error,
        dialogMainComponent = {
            Text(
                stringResource(messageRes),
                color = colorResource(R.color.fg_text_primary)
            )
        },
        onRightButtonClicked = onConfirmAction,
        defaultColor = accentColor
    )
}
