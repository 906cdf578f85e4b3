/*
 * Wraps a Material 3 AlertDialog with brand colours, an optional title and a confirm and cancel
 * button pair. A remembered visibility flag hides the dialog after an outside dismissal or a
 * cancel click, and the caller is told afterwards. The confirm button only runs
 * onRightButtonClicked and leaves it to the caller to close the dialog.
 */
package velrato.android.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun BrandAwareAlertDialog(
    @StringRes titleRes: Int? = null,
    onRightButtonClicked: () -> Unit,
    dialogMainComponent: @Composable () -> Unit,
    hideDismissButton: Boolean = false,
    @StringRes confirmTextRes: Int = R.string.dialog_button_ok,
    @StringRes cancelTextRes: Int = R.string.cancel,
    defaultColor: Color = colorResource(R.color.dark_green),
    onCancel: (() -> Unit)? = null,
    isError: Boolean = false,
    onDismissRequest: (() -> Unit)?
) {

    // Belongs to this composition only, so once it is false the dialog stays hidden until the
    // composable leaves and re-enters composition, even if the caller keeps calling it.
    val isVisible = remember { mutableStateOf(true) }

    if (isVisible.value) {
        AlertDialog(
            onDismissRequest = {
                isVisible.value = false
                onDismissRequest?.invoke()
            },
            confirmButton = {
                TextButton(onClick = onRightButtonClicked) {
                    // Uses the error colour when isError is set, and defaultColor otherwise.
                    Text(
                        text = stringResource(id = confirmTextRes),
                        color = if (isError) colorResource(R.color.error) else defaultColor
                    )
                }
            },
            dismissButton = {
                if (!hideDismissButton) {
                    TextButton(onClick = {
                        isVisible.value = false
                        onCancel?.invoke() ?: onDismissRequest?.invoke()
                    }) {
                        Text(
                            text = stringResource(id = cancelTextRes),
                            color = defaultColor
                        )
                    }
                }
            },
            title = {
                titleRes?.let {
                    // Reached only when titleRes is non-null; otherwise the title slot stays
                    // empty.
                    Text(
                        text = stringResource(id = it),
                        color = colorResource(R.color.fg_text_secondary),
                        style = typography.displaySmall,
                        textAlign = TextAlign.Start
                    )
                }
            },
            text = { dialogMainComponent() },
            containerColor = colorResource(R.color.bg_primary_light_secondary_dark)
        )
    }
}
