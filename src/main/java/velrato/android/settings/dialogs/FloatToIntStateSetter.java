/*
 * Writes a Float, rounded to the nearest int, into a Compose MutableIntState. Both branches of the
 * kind switch run identical code, so the stored kind never changes the result.
 */
package velrato.android.settings.dialogs;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class FloatToIntStateSetter implements Function1 {
    public final int kind;
    public final MutableIntState $state;

    public FloatToIntStateSetter(MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.$state = mutableIntState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                float floatValue = (Float) value;
                // roundToInt sends ties toward positive infinity, so 2.5f stores 3 and -2.5f
                // stores -2; NaN throws IllegalArgumentException, and a non-Float argument fails
                // the cast.
                this.$state.setIntValue(MathKt.roundToInt(floatValue));
                return Unit.INSTANCE;
            }
            default: {
                float floatValue = (Float) value;
                this.$state.setIntValue(MathKt.roundToInt(floatValue));
                return Unit.INSTANCE;
            }
        }
    }
}
