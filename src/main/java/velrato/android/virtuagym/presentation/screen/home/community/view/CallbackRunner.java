/*
 * Wraps a callback as a no-argument Kotlin function: whatever variant number was given, invoking
 * it runs the callback once and returns Unit, so the variant does not change the result.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int variant;
    public final Function0 callback;

    public CallbackRunner(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
