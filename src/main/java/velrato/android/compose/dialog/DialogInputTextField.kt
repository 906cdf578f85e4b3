/*
 * Wraps a Material 3 TextField for dialogs. The caller owns the TextFieldValue and receives each
 * edit through onTextChange, so the text changes only when the caller stores the new value.
 */
package velrato.android.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A single-line text field for a dialog, with the hint shown while it is empty and the cursor and
 * underline in [textColor].
 */
@Composable
fun DialogInputTextField(
    textFieldValue: TextFieldValue,
    @StringRes hintResource: Int,
    textColor: Color,
    onTextChange: (TextFieldValue) -> Unit,
) {
    val color = textColor
    // Both container colours are transparent so the dialog's background shows through. textColor
    // tints only the cursor and the focused underline, while typed text always uses the primary
    // text colour.
    TextField(
        value = textFieldValue,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(text = stringResource(hintResource), style = typography.bodyMedium) },
        singleLine = true,
        textStyle = typography.bodyMedium.copy(color = colorResource(R.color.fg_text_primary)),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = color,
            focusedIndicatorColor = color,
        ),
    )
}
