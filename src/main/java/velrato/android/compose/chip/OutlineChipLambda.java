/*
 * Saves the arguments of an OutlineChip call, and when invoked with a Composer it calls
 * OutlineChip again with them and returns Unit.
 */
package velrato.android.compose.chip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlineChipLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    /**
     * Forwarded untouched as OutlineChip's last argument; only changed is adjusted before the
     * call.
     */
    public final int defaults;

    public OutlineChipLambda(Modifier modifier, String text, long color, boolean selected, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming int is unboxed but ignored; the forwarded flags are the stored changed with
        // bit 0 set, passed through updateChangedFlags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        OutlineChipKt.OutlineChip(this.modifier, this.text, this.color, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
