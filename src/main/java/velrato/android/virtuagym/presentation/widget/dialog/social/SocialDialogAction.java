/*
 * Wraps a no-argument Kotlin function so it can be passed on as another Function0 that runs it and
 * returns Unit.
 */
package velrato.android.virtuagym.presentation.widget.dialog.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialDialogAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public SocialDialogAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch, the default included, invokes the wrapped action once and returns Unit, so
        // every kind value behaves the same.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
