/*
 * A no-argument callback that reads a Compose state when it is invoked, not when it is built, and
 * forwards the value it reads to a stored Function1.
 */
package velrato.android.compose.bottomsheet;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueChangeCallback implements Function0 {
    // 0 passes the state's items as a list, otherwise the state's float value.
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    /**
     * Parameter order is kind, state, callback, which differs from the field order; the state is
     * kept as given, so later writes to it are seen on the next invoke.
     */
    public ValueChangeCallback(int kind, MutableState state, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Casts the state's value to Iterable and passes the result of CollectionsKt.y0 on
                // it; a non-Iterable value throws ClassCastException.
                List list = CollectionsKt.y0((Iterable) this.state.getValue());
                this.callback.invoke(list);
                return Unit.INSTANCE;
            }
            default: {
                // The state must also be a MutableFloatState, or this cast throws; the float is
                // boxed to Float because Function1 takes an Object.
                Float f10 = ((MutableFloatState) this.state).getFloatValue();
                this.callback.invoke(f10);
                return Unit.INSTANCE;
            }
        }
    }
}
