/*
 * Stores the arguments of one DropdownKt.a call, including its defaults mask, so invoke can replay
 * it with the Composer it receives and return Unit.
 */
package velrato.android.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Color color;
    public final boolean flag;
    public final Function0 action;
    public final int changed;
    /**
     * Passed back untouched as the last argument, unlike changed, which gets bit 0 set and goes
     * through updateChangedFlags, so a changed of 2 enters as 3.
     */
    public final int defaults;

    public DropdownLambda(Modifier modifier, String text, Color color, boolean flag, Function0 action, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        DropdownKt.a(this.modifier, this.text, this.color, this.flag, this.action, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
