/*
 * Replays a TrailingCheckbox call from captured state. The checked value, the two colors and the
 * change callback are stored at construction, and invoke sends them to
 * TrailingCheckboxKt.TrailingCheckbox with the Composer it receives and a recomputed mask.
 */
package velrato.android.compose.trailing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrailingCheckboxComposableLambda implements Function2 {
    public final boolean checked;
    /**
     * Both colors are kept as raw long values and handed over without conversion.
     */
    public final long checkedColor;
    public final long uncheckedColor;
    public final Function1 onCheckedChange;
    public final int changedFlags;

    public TrailingCheckboxComposableLambda(boolean checked, long checkedColor, long uncheckedColor, Function1 onCheckedChange, int changedFlags) {
        this.checked = checked;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags, so a stored 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TrailingCheckboxKt.TrailingCheckbox(this.checked, this.checkedColor, this.uncheckedColor, this.onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
