/*
 * Wraps a zero-argument callback so it can be passed where a Function0 is expected; calling it
 * runs the wrapped callback and returns Unit, and the mode chosen at construction only decides
 * whether a null callback is tolerated.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int mode;
    public final Function0 onAction;

    public ActionCallback(Function0 onAction, int mode) {
        this.mode = mode;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0 and 3 skip a null onAction; modes 1, 2, 4 and any other value call it directly,
        // so a null callback there throws NullPointerException.
        switch (this.mode) {
            case 0:
                Function0 function0 = this.onAction;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke();
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke();
                return Unit.INSTANCE;
            case 3:
                Function0 function02 = this.onAction;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke();
                return Unit.INSTANCE;
            default:
                this.onAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
