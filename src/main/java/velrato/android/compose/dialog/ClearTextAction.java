/*
 * Resets a shared state and then calls onDismiss. The mode chosen at construction decides what the
 * state is reset to.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTextAction implements Function0 {
    public final int mode;
    public final MutableState visibleState;
    public final Function0 onDismiss;

    public ClearTextAction(MutableState visibleState, Function0 onDismiss, int mode) {
        this.mode = mode;
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Mode 0 treats the state as a visibility flag and sets it to false before
                // dismissing.
                MutableState state = this.visibleState;
                Boolean visible = false;
                state.setValue(visible);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
        // Any other mode needs a TextFieldValue in the state, or the cast fails. The copy sets the
        // text to an empty string, and the mask 6 leaves the 0L and null arguments unused.
        MutableState state = this.visibleState;
        state.setValue(TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue)state.getValue(), "", 0L, null, 6, null));
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
