package garsatra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import velrato.android.compose.text.GarsaTraKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for GarsaTra holding every argument of the first call, so a recomposition
 * repeats it with identical text, style, size and line limits.
 */
public final class GarsaTraComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle style;
    public final long textSize;
    public final int maxLines;
    public final int minLines;
    public final boolean softWrap;
    public final Alignment alignment;
    public final boolean autoSize;
    public final int changedFlags;
    public final int defaultFlags;

    public GarsaTraComposable(Modifier modifier, String text, TextStyle textStyle, long textSize, int maxLines, int minLines, boolean softWrap, Alignment alignment, boolean autoSize, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.style = textStyle;
        this.textSize = textSize;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.alignment = alignment;
        this.autoSize = autoSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed but ignored; the flags captured at construction are the
        // ones passed to GarsaTra.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags get bit 1 set for a forced recompose, while defaultFlags is passed
        // through unchanged because it marks which parameters take their defaults.
        GarsaTraKt.GarsaTra(this.modifier, this.text, this.style, this.textSize, this.maxLines, this.minLines, this.softWrap, this.alignment, this.autoSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
