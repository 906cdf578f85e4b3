/*
 * Wraps a one-argument callback and a fixed int so they can be used where a no-argument callback
 * is needed: invoke boxes value and passes it to callback. Every branch of the switch does exactly
 * this, so variant does not change the result.
 */
package velrato.android.compose.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomSheetIntCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    /**
     * Parameters arrive as value, variant, callback, an order that differs from the fields;
     * swapping the two ints at a call site would not be caught by the compiler.
     */
    public BottomSheetIntCallback(int value, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
