/*
 * Restart block for a link-aware text composable: it keeps every argument of one
 * LinkSupportedTextView call, from the text and link map through styling, the links-enabled
 * switch, the deeplink handler and a click callback, and calls LinkSupportedTextView again with
 * the current composer whenever Compose re-runs that scope. Three change-flag words and a defaults
 * mask travel with it.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkTextContent implements Function2 {

    public final String text;

    public final Modifier modifier;

    /**
     * Handed to LinkSupportedTextView unchanged; this class never reads or modifies the map.
     */
    public final Map links;

    public final long color;

    public final long linkColor;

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

    public final boolean linksEnabled;

    public final DeeplinkHandler deeplinkHandler;

    public final Function0 onClick;

    public final int changed;

    public final int changed1;

    /**
     * LinkSupportedTextView has twenty-one parameters; at ten per flag word that takes three
     * words, changed, changed1 and changed2.
     */
    public final int changed2;

    /**
     * Bitmask of parameters that used their default value at the original call; it is passed back
     * as is, without updateChangedFlags, so the restart resolves the same defaults.
     */
    public final int defaults;

    public LinkTextContent(String text, Modifier modifier, Map links, long color, long linkColor, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, TextStyle textStyle, boolean linksEnabled, DeeplinkHandler deeplinkHandler, Function0 onClick, int changed, int changed1, int changed2, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.links = links;
        this.color = color;
        this.linkColor = linkColor;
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
        this.linksEnabled = linksEnabled;
        this.deeplinkHandler = deeplinkHandler;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer from the arguments is used; the Integer is cast and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the first word only, forcing the restarted call to run; all three words
        // are adjusted by updateChangedFlags before use.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        // Arguments follow the captured order, then the composer, three flag words and the
        // defaults mask, which must line up with the LinkSupportedTextView signature.
        LinkSupportedTextViewKt.LinkSupportedTextView(
            this.text, this.modifier, this.links, this.color, this.linkColor,
            this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily,
            this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow,
            this.softWrap, this.maxLines, this.onTextLayout, this.style, this.linksEnabled,
            this.deeplinkHandler, onClick, composer, updateChangedFlags,
            updateChangedFlags1, updateChangedFlags2, defaults
        );
        return Unit.INSTANCE;
    }
}
