/*
 * Draws one text input on a rounded, filled background, and a tap anywhere on that background
 * requests focus for the field. The caller owns the text in a MutableState<TextFieldValue>. Edits
 * go to onValueChange when it is given and are otherwise written straight into that state. A
 * Column puts the optional leading content above a Row. The Row holds the field, the optional
 * supporting text and at most one status element at the end. The edit callback and
 * FocusSelectHandler share a boolean flag, and each edit resets it to false.
 */
package velrato.android.compose.edittext

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.jvm.internal.Ref

// Basic text edit field
@Composable
fun RoundedBackgroundEditText(
    modifier: Modifier = Modifier,
    inputValue: MutableState<TextFieldValue>,
    supportingText: String = "",
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    isError: Boolean = false,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    backgroundColor: Color = colorResource(id = R.color.bg_screen_secondary),
    borderStroke: BorderStroke? = null,
    onClear: (() -> Unit)? = null,
    textStyle: TextStyle = typography.bodyLarge.copy(color = colorResource(id = R.color.fg_text_primary)),
    focusRequester: FocusRequester = FocusRequester(),
    contentPadding: PaddingValues = PaddingValues(start = dimensionResource(id = R.dimen.keyline1), end = dimensionResource(id = R.dimen.keyline1)),
    verticalPadding: Dp = dimensionResource(R.dimen.keyline1),
    selectAllOnFocus: Boolean = true,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onImeAction: () -> Unit = {},
    onValueChange: ((TextFieldValue) -> Unit)? = null,
) {
    // May be null, so the Done action hides the keyboard only through a safe call. Done is the
    // only action that hides the keyboard.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Remembered so that the background's clickable keeps the same interaction source across
    // recompositions. With indication null, a tap on the background shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Not wrapped in remember, so each recomposition creates a new ref whose element starts at
    // false. Within one composition, the edit callback and FocusSelectHandler receive the same
    // instance.
    val hasSelectedOnFocus = Ref.BooleanRef()
    // Used only by the Next action, which moves focus downward and does not call onImeAction.
    val focusManager = LocalFocusManager.current

    // The error border is added to the caller's modifier. With isError true it is a 1dp border in
    // the error colour with keyline1 corner radius. Otherwise the caller's modifier passes through
    // unchanged.
    val errorBorder =
        if (isError) {
            modifier.border(BorderStroke(1.dp, colorResource(id = R.color.error)), RoundedCornerShape(dimensionResource(id = R.dimen.keyline1)))
        } else {
            modifier
        }

    // The caller modifier and any error border come first, before fillMaxWidth, the rounded
    // background and the click handler. The click handler forwards any tap on the background to
    // the field's focus requester.
    val backgroundModifier =
        Modifier
            .then(errorBorder)
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(dimensionResource(id = R.dimen.keyline1)))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    focusRequester.requestFocus()
                },
            )

    // Appended after the clickable. No shape argument is passed, so the border uses the default
    // shape of Modifier.border rather than the rounded corner shape.
    val borderStrokeModifier =
        borderStroke?.let { backgroundModifier.border(it) } ?: backgroundModifier

    // Stacks the leading content above the input row, with both aligned to the start.
    Column(
        modifier = borderStrokeModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drawn above the input row and outside its padding. It is skipped entirely when null.
        leadingContent?.invoke()

        // The vertical padding and contentPadding add up. With the defaults, horizontal insets are
        // keyline1 on each side and come only from contentPadding. Vertical insets are keyline1,
        // because the default contentPadding has no top or bottom.
        Row(
            modifier =
                Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = verticalPadding,
                    )
                    .padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // onValueChange resets the select-on-focus flag before forwarding, and it never writes
            // inputValue itself; if onValueChange is null, typed text is stored in inputValue.
            BasicTextField(
                value = inputValue.value,
                onValueChange = { newValue ->
                    hasSelectedOnFocus.element = false
                    if (onValueChange != null) onValueChange(newValue) else inputValue.value = newValue
                },
                modifier =
                    Modifier
                        .semanticLabel("labeled_edit_text")
                        .focusRequester(focusRequester)
                        .weight(1f)
                        .wrapContentWidth()
                        .onFocusChanged(
                            FocusSelectHandler(
                                textState = inputValue,
                                selectAllOnFocus = selectAllOnFocus,
                                selectionApplied = hasSelectedOnFocus,
                            ),
                        ),
                enabled = enabled,
                readOnly = false,
                textStyle = textStyle,
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = keyboardType,
                        imeAction = imeAction,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone = {
                            onImeAction()
                            softwareKeyboardController?.hide()
                        },
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        },
                        onSearch = {
                            onImeAction()
                        },
                    ),
                singleLine = singleLine,
                maxLines = maxLines,
                cursorBrush = SolidColor(colorResource(id = R.color.fg_text_primary)),
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The trailing slot is placed before the text box inside the decoration
                        // Row. A spacer only keyline1 wide separates it from the text.
                        if (trailingContent != null) {
                            trailingContent()
                            Spacer(modifier = Modifier.padding(end = dimensionResource(R.dimen.keyline1)))
                        }
                        // Overlays the placeholder and the actual field at the top start. This
                        // lets the placeholder sit exactly where typed text will appear.
                        Box(
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Shown only when the placeholder is non-empty and the current text is
                            // empty. It uses bodyLarge instead of textStyle, but follows
                            // textStyle's alignment. It is drawn first, so the field is drawn over
                            // it.
                            if (placeholder.isNotEmpty() && inputValue.value.text.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    color = colorResource(id = R.color.fg_text_secondary),
                                    textAlign = textStyle.textAlign,
                                    maxLines = 1,
                                    style = typography.bodyLarge,
                                )
                            }
                            // BasicTextField requires the decoration box to call innerTextField
                            // exactly once. Without this call, no editable text or cursor is
                            // drawn.
                            innerTextField()
                        }
                    }
                },
            )

            // An error hides the supporting text even when that text is non-empty. For example,
            // isError true with supportingText "kg" shows only the warning icon at the end of the
            // row.
            if (supportingText.isNotEmpty() && !isError) {
                Text(
                    text = supportingText,
                    color = colorResource(id = R.color.fg_text_secondary),
                    style = typography.bodyLarge,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    modifier =
                        Modifier
                            .padding(start = 2.dp)
                            .wrapContentHeight(Alignment.CenterVertically)
                            .align(Alignment.CenterVertically)
                            .wrapContentWidth(),
                )
            }

            // At most one status element appears, chosen in priority order: loading first, then
            // error, then clear. With both isLoading and isError true, only the spinner shows,
            // although the error border is still drawn.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp),
                    color = colorResource(id = R.color.fg_text_secondary),
                    strokeWidth = 2.dp,
                )
            } else if (isError) {
                // The warning icon is purely a status indicator and has no click handler. Its
                // content description is the fixed string error_state.
                Icon(
                    painter = painterResource(R.drawable.ic_warning_outline),
                    contentDescription = "error_state",
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp),
                    tint = colorResource(id = R.color.error),
                )
            } else if (onClear != null) {
                // The clear button sets the state to an empty TextFieldValue directly and then
                // calls onClear. It never calls onValueChange and does not reset the
                // select-on-focus flag. The clip comes before clickable, so the touch ripple is
                // drawn as a circle.
                Icon(
                    painterResource(R.drawable.ic_remove_filled),
                    contentDescription = "remove_button",
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                            .size(16.dp)
                            .clip(CircleShape)
                            .clickable(
                                onClick = {
                                    inputValue.value = TextFieldValue("")
                                    onClear()
                                },
                            ),
                    tint = colorResource(id = R.color.medium_grey),
                )
            }
        }
    }
}
