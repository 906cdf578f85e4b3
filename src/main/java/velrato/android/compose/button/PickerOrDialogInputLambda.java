/*
 * Stores the arguments of either a PickerButton call or a DialogInputTextField call, and replays
 * that call when invoked with a Composer. The constructor used sets kind, and kind decides how
 * invoke casts the shared Object and Function fields back, so the two must match. A field holding
 * the wrong type fails with a ClassCastException at the cast.
 */
package velrato.android.compose.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import velrato.android.compose.dialog.DialogInputTextFieldKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerOrDialogInputLambda implements Function2 {
    // 0 restarts the picker button, 1 the dialog input text field
    public final int kind;
    public final int labelResId;
    public final long color;
    /**
     * Holds a Modifier when kind is 0 and a TextFieldValue otherwise.
     */
    public final Object modifierOrValue;
    /**
     * A Function0 for the picker button and a Function1 for the text field; which one invoke casts
     * to depends on kind.
     */
    public final Function callback;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.callback;
                PickerButtonKt.PickerButton(this.labelResId, this.color, (Modifier) this.modifierOrValue, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 is treated as the text field, and 1 is the only other value a
            // constructor sets.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldValue textFieldValue = (TextFieldValue) this.modifierOrValue;
                DialogInputTextFieldKt.DialogInputTextField(textFieldValue, this.labelResId, this.color, (Function1) this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Picker form: sets kind to 0 and puts the modifier in the shared slot.
     */
    public PickerOrDialogInputLambda(int labelResId, long color, Modifier modifier, Function0 callback, int changed) {
        this.kind = 0;
        this.labelResId = labelResId;
        this.color = color;
        this.modifierOrValue = modifier;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Text field form: sets kind to 1 and puts the TextFieldValue in the slot the picker uses for
     * its modifier.
     */
    public PickerOrDialogInputLambda(TextFieldValue textFieldValue, int labelResId, long color, Function1 callback, int changed) {
        this.kind = 1;
        this.modifierOrValue = textFieldValue;
        this.labelResId = labelResId;
        this.color = color;
        this.callback = callback;
        this.changed = changed;
    }
}
