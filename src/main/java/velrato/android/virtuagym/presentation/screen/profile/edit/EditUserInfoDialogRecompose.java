package velrato.android.virtuagym.presentation.screen.profile.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the user-info dialog; it keeps the label, input type, flags and both
 * callbacks so recomposition redraws the same dialog.
 */
public final class EditUserInfoDialogRecompose implements Function2 {
    public final int $$changed;
    public final long $flags;
    public final int $inputType;
    public final String $label;
    public final Function1 $onConfirm;
    public final Function0 $onDismiss;

    public EditUserInfoDialogRecompose(String str, int i, long j, Function0 function0, Function1 function1, int i2) {
        this.$label = str;
        this.$inputType = i;
        this.$flags = j;
        this.$onDismiss = function0;
        this.$onConfirm = function1;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags get bit 1 so the dialog is redrawn rather than skipped.
        EditUserInfoDialogKt.EditUserInfoDialog(this.$label, this.$inputType, this.$flags, this.$onDismiss, this.$onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
