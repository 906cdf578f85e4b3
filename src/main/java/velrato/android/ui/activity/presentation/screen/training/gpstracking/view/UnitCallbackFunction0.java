/*
 * Wraps a Function0 so that invoking it runs the wrapped callback and then returns Unit.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackFunction0 implements Function0 {
    public final int variant;
    public final Function0 callback;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same code, so the stored variant does not change the result.
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    public UnitCallbackFunction0(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}
