/*
 * Calls two callbacks in a fixed order, first then second. Both modes do the same thing, so the
 * mode value has no effect on the result.
 */
package velrato.android.compose.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualCallbackAction implements Function0 {
    public final int mode;
    public final Function0 firstCallback;
    public final Function0 secondCallback;

    public DualCallbackAction(Function0 firstCallback, Function0 secondCallback, int mode) {
        this.mode = mode;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.firstCallback.invoke();
                this.secondCallback.invoke();
                return Unit.INSTANCE;
            }
        }
        // If the first callback throws, the second is not called.
        this.firstCallback.invoke();
        this.secondCallback.invoke();
        return Unit.INSTANCE;
    }
}
