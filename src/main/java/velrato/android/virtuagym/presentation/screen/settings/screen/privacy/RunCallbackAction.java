/*
 * Wraps a stored no-argument function: invoke calls the callback once and returns Unit, discarding
 * whatever the callback returned.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunCallbackAction implements Function0 {
    /**
     * Read only by the switch; no value of it skips or repeats the call.
     */
    public final int kind;
    public final Function0 callback;

    public RunCallbackAction(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the callback the same way.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
