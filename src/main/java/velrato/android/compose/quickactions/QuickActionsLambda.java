/*
 * Serves as the restart lambda for two unrelated composables, chosen by variant. Variant 0 re-runs
 * quickActions with a list, and any other value re-runs SyncInProgressWarningDialog with a
 * callback. Both calls take the captured color and a refreshed change mask.
 */
package velrato.android.compose.quickactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.settings.dialogs.SyncInProgressWarningDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuickActionsLambda implements Function2 {
    /**
     * Untyped so that both variants can share the class. It must be a List for variant 0 and a
     * Function0 otherwise, or the cast in invoke fails.
     */
    public final Object argument;
    /**
     * Selects the branch in invoke. Only 0 has its own case, so 1, -1 or any other value all reach
     * the dialog.
     */
    public final int variant;
    public final int changed;
    public final long color;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 0: argument is cast to List and passed with the color.
                QuickActionsKt.quickActions((List) this.argument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Every variant other than 0 lands here, so argument is cast to Function0.
                SyncInProgressWarningDialogKt.SyncInProgressWarningDialog((Function0) this.argument, this.color, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public QuickActionsLambda(Object argument, long color, int changed, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.color = color;
        this.changed = changed;
    }
}
