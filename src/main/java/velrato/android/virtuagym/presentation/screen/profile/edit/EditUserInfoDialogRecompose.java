/*
 * Replays EditUserInfoDialogKt.EditUserInfoDialog with the text value, hint resource, color and
 * the two callbacks captured at construction. invoke casts its first argument to Composer and
 * unboxes but ignores the second. It then passes the stored change flags, with bit 1 set, through
 * updateChangedFlags.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditUserInfoDialogRecompose implements Function2 {
    public final int $$changed;
    public final long $color;
    public final int $hintResource;
    public final String $value;
    /**
     * $onConfirm takes one argument and $onDismiss takes none; both reach the dialog unchanged.
     */
    public final Function1 $onConfirm;
    public final Function0 $onDismiss;

    public EditUserInfoDialogRecompose(String value, int hintResource, long color, Function0 onDismiss, Function1 onConfirm, int changed) {
        this.$value = value;
        this.$hintResource = hintResource;
        this.$color = color;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        EditUserInfoDialogKt.EditUserInfoDialog(this.$value, this.$hintResource, this.$color, this.$onDismiss, this.$onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
