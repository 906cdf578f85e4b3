/*
 * Captures every argument of EditNameDialogKt.editFullNameDialog so the dialog can be composed
 * again later: the Compose runtime calls invoke with a Composer, and invoke replays the stored
 * title, text, context, density, duration and callbacks together with refreshed change flags. The
 * fields are final and set once in the constructor, so every call renders with the values held at
 * capture time.
 */
package velrato.android.settings.dialogs;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditNameDialogLambda implements Function2 {
    public final String $title;
    public final String $text;
    public final Context $context;
    public final float $density;
    public final long $duration;
    public final Function0 $onDismiss;
    public final Function2 $onValueChange;
    public final Function1 $onValueLimit;
    /**
     * Two change-flag words captured from the original call; only this first one gets its lowest
     * bit forced on before replay, while the second is passed through updateChangedFlags as it is.
     */
    public final int $changed;
    public final int $changed1;

    public EditNameDialogLambda(String title, String text, Context context, float density, long duration, Function0 onDismiss, Function2 onValueChange, Function1 onValueLimit, int changed, int changed1) {
        this.$title = title;
        this.$text = text;
        this.$context = context;
        this.$density = density;
        this.$duration = duration;
        this.$onDismiss = onDismiss;
        this.$onValueChange = onValueChange;
        this.$onValueLimit = onValueLimit;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument is unboxed and dropped; the forwarded flags come only from
        // the captured fields.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        String title = this.$title;
        String text = this.$text;
        Function2 onValueChange = this.$onValueChange;
        Function1 onValueLimit = this.$onValueLimit;
        EditNameDialogKt.editFullNameDialog(title, text, this.$context, this.$density, this.$duration, this.$onDismiss, onValueChange, onValueLimit, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
