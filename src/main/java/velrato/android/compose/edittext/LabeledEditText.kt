package velrato.android.compose.edittext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import velrato.android.virtuagym.pro.huxsport.R

import kotlin.jvm.internal.Ref

/**
 * Description: Custom Compose edit text field with a label
 *
 * Can pass modifiers to edit box and the box with the label
 *
 * @param state Edit text value
 * @param modifier Custom edit text modifier
 * @param innerModifier Custom edit text inner modifier (the labeled edit text box edit text container)
 * @param imeAction Ime action of this edit text
 * @param keyboardType Keyboard type of this edit text
 * @param singleLine Whether the text is kept on a single line
 * @param maxLines Maximum number of visible lines
 * @param label Label displayed above the edit text
 * @param placeholderText Optional hint shown in the edit text when it has no text
 * @param hintText Optional text shown below the edit text
 * @param selectAllOnFocus Whether all text is selected when the edit text gains focus
 * @param onImeAction Invoked when the ime action is triggered
 */
@Composable
fun LabeledEditText(
    state: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    maxLines: Int = 5,
    label: String,
    placeholderText: String? = null,
    hintText: String? = null,
    selectAllOnFocus: Boolean = false,
    onImeAction: () -> Unit = {}
) {
    // Set to true once all text got selected on focus
    val selectionApplied = Ref.BooleanRef()
    // Selects all text on focus when requested, otherwise moves the cursor to the end
    val focusSelectHandler = FocusSelectHandler(
        textState = state,
        selectAllOnFocus = selectAllOnFocus,
        selectionApplied = selectionApplied
    )
    // The label, the field and the optional hint are stacked vertically inside the caller's
    // modifier.
    Column(modifier = modifier) {
        // The label is limited to one line and ellipsized, so a long label never pushes the field
        // down.
        Text(
            text = label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium
        )
        // innerModifier applies only to the box around the field, not to the label or the hint.
        Box(modifier = innerModifier) {
            // The state is both read and written here, so whoever owns the state sees every edit.
            // The focus handler also rewrites its selection.
            BasicTextField(
                value = state.value,
                onValueChange = { newValue ->
                    state.value = newValue
                },
                modifier = Modifier.fillMaxWidth().onFocusChanged(focusSelectHandler),
                textStyle = TextStyle(
                    textDirection = TextDirection.Content,
                    fontSize = 17.sp
                ),
                singleLine = singleLine,
                maxLines = maxLines,
                keyboardOptions = KeyboardOptions(imeAction = imeAction, keyboardType = keyboardType),
                keyboardActions = KeyboardActions(onAny = { onImeAction() }),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.background(
                            color = colorResource(R.color.off_white),
                            shape = RoundedCornerShape(30)
                        ).padding(12.dp)
                    ) {
                        // The placeholder is drawn under the inner field only while the text is
                        // empty. Text made of spaces hides it.
                        if (placeholderText != null && state.value.text.isEmpty()) {
                            Text(
                                text = placeholderText,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // This must be called once so the editable text is laid out. It is drawn
                        // after the placeholder so it sits on top.
                        innerTextField()
                    }
                }
            )
        }
        // The hint is only added when one is given, so a null hint takes no space.
        if (hintText != null) {
            Text(hintText)
        }
    }
}
