/*
 * Stores the arguments of one NumberSpinner call (callback, modifier, value, range, step and unit
 * label) and replays them with a fresh Composer when Compose restarts the scope.
 */
package velrato.android.compose.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumberSpinnerLambda implements Function2 {
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final float value;
    public final float minValue;
    public final float maxValue;
    public final float step;
    public final String unit;
    public final int changed;
    /**
     * Default-parameter mask. Unlike the change mask it is passed as is, after the change flags,
     * to match NumberSpinner's trailing parameters.
     */
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The low bit forces the restart. minValue, maxValue and step are forwarded unchecked, so
        // any range rule is up to NumberSpinner.
        NumberSpinnerKt.NumberSpinner(this.onValueChange, this.modifier, this.value, this.minValue, this.maxValue, this.step, this.unit, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    public NumberSpinnerLambda(Function1 onValueChange, Modifier modifier, float value, float minValue, float maxValue, float step, String unit, int changed, int defaults) {
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.unit = unit;
        this.changed = changed;
        this.defaults = defaults;
    }
}
