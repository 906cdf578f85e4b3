/*
 * Writes a Boolean callback argument into a Compose MutableState, boxed again with
 * Boolean.valueOf, and returns Unit.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStateValueAction implements Function1 {
    public final int kind;
    public final MutableState state;

    public SetStateValueAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing first means a null or non-Boolean argument throws before the state is touched.
        // invoke(true) leaves the state holding Boolean.TRUE.
        boolean value = ((Boolean) obj).booleanValue();
        // Both kinds store the value the same way.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.valueOf(value));
                return Unit.INSTANCE;
        }
    }
}
