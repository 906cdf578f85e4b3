/*
 * Restart lambda shared by two composables: variants 0 and 1 replay GroupDescriptionText with a
 * text, a flag, a deeplink handler and a long value, while variant 2 replays RoundedCheckBox with
 * a modifier, a flag, a long value and a change listener. The generic target and listener fields
 * hold whichever objects the chosen composable needs, and invoke casts them back to those types.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.compose.checkbox.RoundedCheckBoxKt;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupDetailContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds a String for variants 0 and 1 and a Modifier for variant 2.
     */
    public final Object target;
    public final boolean flag;
    /**
     * Holds a DeeplinkHandler for variants 0 and 1 and a Function1 for variant 2.
     */
    public final Object listener;
    public final long color;
    public final int changed;

    /**
     * Always sets variant 2, so objects built by this constructor take the checkbox branch in
     * invoke.
     */
    public GroupDetailContentLambda(Modifier modifier, boolean flag, long color, Function1 onCheckedChange, int changed) {
        this.variant = 2;
        this.target = modifier;
        this.flag = flag;
        this.color = color;
        this.listener = onCheckedChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets the force bit, e.g. stored 2 becomes 3, so the restarted
                // composable recomposes instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.GroupDescriptionText((String) this.target, this.flag, (DeeplinkHandler) this.listener, this.color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailScreenKt.GroupDescriptionText((String) this.target, this.flag, (DeeplinkHandler) this.listener, this.color, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Reached for variant 2 and for any value other than 0 or 1; the casts throw
            // ClassCastException unless target is a Modifier and listener a Function1.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoundedCheckBoxKt.RoundedCheckBox((Modifier) this.target, this.flag, this.color, (Function1) this.listener, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Meant for variants 0 and 1, which make the same GroupDescriptionText call; another value
     * would send invoke to the checkbox branch and fail its casts.
     */
    public GroupDetailContentLambda(String text, boolean flag, DeeplinkHandler deeplinkHandler, long color, int changed, int variant) {
        this.variant = variant;
        this.target = text;
        this.flag = flag;
        this.listener = deeplinkHandler;
        this.color = color;
        this.changed = changed;
    }
}
