/*
 * Holds every argument of one BrandedFloatingActionButton call, and when invoked with a Composer
 * it calls that composable again with the same values and returns Unit.
 */
package velrato.android.compose.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrandedFloatingActionButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final long color;
    public final boolean visible;
    /**
     * Change bitmask from the first call; invoke sets its lowest bit and passes it through
     * updateChangedFlags instead of using the int it is given.
     */
    public final int changed;

    public BrandedFloatingActionButtonLambda(Modifier modifier, Function0 onClick, boolean enabled, long color, boolean visible, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.color = color;
        this.visible = visible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed, but its value is not used; the flags come from the
        // stored field.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BrandedFloatingActionButtonKt.BrandedFloatingActionButton(this.modifier, this.onClick, this.enabled, this.color, this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
