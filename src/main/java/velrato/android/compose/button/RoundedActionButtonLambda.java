/*
 * Captures every argument of a RoundedActionButton call, and when invoked with a Composer it calls
 * RoundedActionButton again with them, returning Unit so that it fits Function2.
 */
package velrato.android.compose.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoundedActionButtonLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int textResId;
    public final long backgroundColor;
    public final long textColor;
    public final TextStyle textStyle;
    public final boolean loading;
    public final boolean outlined;
    public final Function0 onClick;
    /**
     * Bitmask of the first call; each invoke ORs in bit 0 and runs the result through
     * updateChangedFlags, so the stored value itself never changes.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument, unlike changed, which is adjusted on every
     * invoke.
     */
    public final int defaults;

    public RoundedActionButtonLambda(Modifier modifier, boolean enabled, int textResId, long backgroundColor, long textColor, TextStyle textStyle, boolean loading, boolean outlined, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.textResId = textResId;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.loading = loading;
        this.outlined = outlined;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The int given as the second argument is unboxed and then dropped; only the stored flags
        // reach the button.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        RoundedActionButtonKt.RoundedActionButton(this.modifier, this.enabled, this.textResId, this.backgroundColor, this.textColor, this.textStyle, this.loading, this.outlined, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
