/*
 * Hands the value held in a state to onConfirm and then calls onDismiss, so the confirm callback
 * runs before the dialog is closed. Modes 0 and 1 pass the raw state value, and any other mode
 * passes trimmed text.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ConfirmValueAction implements Function0 {
    public final int mode;
    public final Function1 onConfirm;
    public final MutableState valueState;
    public final Function0 onDismiss;

    public ConfirmValueAction(Function1 onConfirm, MutableState valueState, Function0 onDismiss, int mode) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.valueState = valueState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The value is read when invoke runs, not when this object was built, so onConfirm
                // gets the latest edit.
                this.onConfirm.invoke(this.valueState.getValue());
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.onConfirm.invoke(this.valueState.getValue());
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
        // Here the state must hold a TextFieldValue, or the cast fails. The text goes through
        // trim() and toString before onConfirm gets it.
        String text = StringsKt.trim((CharSequence) ((TextFieldValue)this.valueState.getValue()).getText()).toString();
        // For example, text "  42 " reaches onConfirm as "42".
        this.onConfirm.invoke(text);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
