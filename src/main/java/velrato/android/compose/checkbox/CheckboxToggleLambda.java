/*
 * Backs two toggle callbacks with one class. Kind 0 sends the negated checked value to an optional
 * Function1, and kind 1 clears a MutableState of Boolean when checked is true.
 */
package velrato.android.compose.checkbox;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxToggleLambda implements Function0 {
    public final int kind;
    public final boolean checked;
    public final Object callbackOrState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.callbackOrState;
                // A null callback is allowed and turns the call into a no-op; when checked is
                // true, the callback receives false.
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(!this.checked));
                }
                return Unit.INSTANCE;
            default:
                // This branch only clears: when checked is false the state is left as it is and is
                // never set to true.
                if (this.checked) {
                    ((MutableState) this.callbackOrState).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }

    public CheckboxToggleLambda(MutableState callbackOrState, boolean checked) {
        this.kind = 1;
        this.checked = checked;
        this.callbackOrState = callbackOrState;
    }

    public CheckboxToggleLambda(Function1 callbackOrState, boolean checked) {
        this.kind = 0;
        this.callbackOrState = callbackOrState;
        this.checked = checked;
    }
}
