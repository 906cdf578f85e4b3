/*
 * Keeps a Modifier, three ints and a change mask so invoke can call BecomeProCardKt.a again with
 * them and the Composer it receives, returning Unit.
 */
package velrato.android.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BecomeProCardLambda implements Function2 {
    public final Modifier modifier;
    public final int primaryValue;
    public final int secondaryValue;
    public final int tertiaryValue;
    public final int changed;

    public BecomeProCardLambda(Modifier modifier, int i, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.primaryValue = i;
        this.secondaryValue = i2;
        this.tertiaryValue = i3;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The caller's mask is ignored; the stored one, with bit 0 forced on (2 becomes 3), is
        // passed through updateChangedFlags instead.
        BecomeProCardKt.a(this.modifier, this.primaryValue, this.secondaryValue, this.tertiaryValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
