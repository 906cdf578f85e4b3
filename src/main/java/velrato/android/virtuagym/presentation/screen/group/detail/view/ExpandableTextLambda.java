/*
 * Restart lambda for ExpandableText: it stores every argument of one call (modifier, text, style,
 * expand label, two long values, line limit and deeplink handler) and on invoke replays that call
 * with the Composer it is given. The int that arrives alongside the Composer is read and
 * discarded; the stored changed flags are used instead, so each replay reproduces the original
 * call exactly.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;
    public final String expandLabel;
    /**
     * textColor and linkColor are kept as raw long values and passed through unchanged; nothing
     * here converts or validates them.
     */
    public final long textColor;
    public final long linkColor;
    /**
     * No range check happens here; zero or negative values reach ExpandableText unchanged.
     */
    public final int maxLines;
    public final DeeplinkHandler deeplinkHandler;
    public final int changed;

    public ExpandableTextLambda(Modifier modifier, String text, TextStyle textStyle, String expandLabel, long textColor, long linkColor, int maxLines, DeeplinkHandler deeplinkHandler, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.expandLabel = expandLabel;
        this.textColor = textColor;
        this.linkColor = linkColor;
        this.maxLines = maxLines;
        this.deeplinkHandler = deeplinkHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier modifier = this.modifier;
        String text = this.text;
        TextStyle textStyle = this.textStyle;
        String expandLabel = this.expandLabel;
        long textColor = this.textColor;
        long linkColor = this.linkColor;
        int maxLines = this.maxLines;
        DeeplinkHandler deeplinkHandler = this.deeplinkHandler;
        // changed | 1 sets the force bit so the replayed ExpandableText recomposes rather than
        // skipping; updateChangedFlags adapts the remaining bits for a restart.
        ExpandableTextKt.ExpandableText(modifier, text, textStyle, expandLabel, textColor, linkColor, maxLines, deeplinkHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
