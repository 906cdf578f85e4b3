/*
 * Zero-argument callback with no effect: every branch of invoke returns Unit.INSTANCE, whatever
 * kind the action was built with.
 */
package velrato.android.compose.topbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopBarNoOpAction implements Function0 {
    public final int kind;

    public TopBarNoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
