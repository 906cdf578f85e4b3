/*
 * Restart block for a text composable: it holds every argument of one ClickableText call and calls
 * ClickableText again with the same values and the current composer whenever Compose re-runs that
 * scope. The two flag words captured at the original call go through updateChangedFlags first, and
 * the first word also gets bit 0 set so the restarted call runs its body.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextContent implements Function2 {

    public final AnnotatedString text;

    public final Modifier modifier;

    public final long color;

    public final long fontSize;

    public final FontStyle fontStyle;

    public final FontWeight fontWeight;

    public final FontFamily fontFamily;

    public final long letterSpacing;

    public final TextDecoration textDecoration;

    public final TextAlign textAlign;

    public final long lineHeight;

    public final int overflow;

    public final boolean softWrap;

    public final int maxLines;

    public final Function1 onTextLayout;

    public final TextStyle style;

    public final Function1 onClick;

    /**
     * Change flags from the original call, three bits per parameter and ten parameters per word;
     * ClickableText takes seventeen parameters here, so a second word, changed1, holds the rest.
     */
    public final int changed;

    public final int changed1;

    public AnnotatedTextContent(AnnotatedString annotatedString, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, TextStyle textStyle, Function1 onClick, int changed, int changed1) {
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.style = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer to recompose with; the second, an Integer, is only
        // cast and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 forces the restarted call to execute rather than skip; changed1 does not
        // get it because only the first word carries that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TextStyle textStyle = this.style;
        Function1 onClick = this.onClick;
        // Arguments go in the order the constructor stored them, so any change to the
        // ClickableText signature needs the same change to the fields here.
        LinkSupportedTextViewKt.ClickableText(
            this.text, this.modifier, this.color, this.fontSize,
            this.fontStyle, this.fontWeight, this.fontFamily,
            this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight,
            this.overflow, this.softWrap, this.maxLines, this.onTextLayout,
            textStyle, onClick, composer, updateChangedFlags, updateChangedFlags1
        );
        return Unit.INSTANCE;
    }
}
