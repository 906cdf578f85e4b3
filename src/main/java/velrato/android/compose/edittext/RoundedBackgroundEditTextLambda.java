/*
 * Holds every argument of one RoundedBackgroundEditText call so that Compose can run that call
 * again when its recompose scope is invalidated. The constructor copies the 23 call arguments and
 * four flag words into final fields. invoke later receives the Composer, rebuilds the flag words
 * and passes everything back to RoundedBackgroundEditTextKt.RoundedBackgroundEditText in the same
 * positional order. The fields are final, so each re-run sees exactly the values captured at
 * construction.
 */
package velrato.android.compose.edittext;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls the rounded background edit text again with its captured arguments.
 */
public final class RoundedBackgroundEditTextLambda implements Function2 {
  public final Modifier modifier;
  public final MutableState textState;
  public final String text;
  public final String placeholder;
  public final int minLines;
  public final int maxLines;
  public final boolean singleLine;
  public final boolean enabled;
  public final boolean readOnly;
  public final boolean isError;
  public final int keyboardType;
  public final long backgroundColor;
  public final BorderStroke border;
  public final Function0 onClick;
  public final TextStyle textStyle;
  public final FocusRequester focusRequester;
  public final PaddingValues contentPadding;
  public final float cornerRadius;
  public final boolean hasFocusBorder;
  public final Function2 leadingIcon;
  public final Function2 trailingIcon;
  public final Function0 onFocusChanged;
  public final Function1 onValueChange;
  /**
   * The four flag words come from the original call. The first three are refreshed in invoke and
   * the fourth is handed back untouched.
   */
  public final int changedFlags;
  public final int changedFlags1;
  public final int changedFlags2;
  public final int changedFlags3;

  /**
   * invoke forwards the fields by position, so this parameter order must match
   * RoundedBackgroundEditText's. Several neighbours share a type, such as text and placeholder or
   * singleLine through isError, and a swap among them would not be caught by the compiler.
   */
  public RoundedBackgroundEditTextLambda(final Modifier modifier, final MutableState textState, final String text, final String placeholder, final int minLines, final int maxLines, final boolean singleLine, final boolean enabled, final boolean readOnly, final boolean isError, final int keyboardType, final long backgroundColor, final BorderStroke border, final Function0 onClick, final TextStyle textStyle, final FocusRequester focusRequester, final PaddingValues contentPadding, final float cornerRadius, final boolean hasFocusBorder, final Function2 leadingIcon, final Function2 trailingIcon, final Function0 onFocusChanged, final Function1 onValueChange, final int changedFlags, final int changedFlags1, final int changedFlags2, final int changedFlags3) {
    this.modifier = modifier;
    this.textState = textState;
    this.text = text;
    this.placeholder = placeholder;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.singleLine = singleLine;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.isError = isError;
    this.keyboardType = keyboardType;
    this.backgroundColor = backgroundColor;
    this.border = border;
    this.onClick = onClick;
    this.textStyle = textStyle;
    this.focusRequester = focusRequester;
    this.contentPadding = contentPadding;
    this.cornerRadius = cornerRadius;
    this.hasFocusBorder = hasFocusBorder;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.onFocusChanged = onFocusChanged;
    this.onValueChange = onValueChange;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
    this.changedFlags2 = changedFlags2;
    this.changedFlags3 = changedFlags3;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer $composer= (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // OR-ing 1 sets the lowest bit, which Compose reads as a request to recompose rather than
    // skip. For example, captured 0b0110 becomes 0b0111 before updateChangedFlags adjusts it.
    int $changed= RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    // Only the first word carries the forced bit. The second and third pass through
    // updateChangedFlags without it.
    int $changed1= RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
    int $changed2= RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
    // This fourth word does not go through updateChangedFlags and reaches the composable exactly
    // as captured.
    int $changed3= this.changedFlags3;


    RoundedBackgroundEditTextKt.RoundedBackgroundEditText(this.modifier, this.textState, this.text, this.placeholder, this.minLines, this.maxLines, this.singleLine, this.enabled, this.readOnly, this.isError, this.keyboardType, this.backgroundColor, this.border, this.onClick, this.textStyle, this.focusRequester, this.contentPadding, this.cornerRadius, this.hasFocusBorder, this.leadingIcon, this.trailingIcon, this.onFocusChanged, this.onValueChange, $composer, $changed, $changed1, $changed2, $changed3);
    // Function2 must return an object, so the Kotlin Unit singleton stands for no result.
    return Unit.INSTANCE;
  }
}
