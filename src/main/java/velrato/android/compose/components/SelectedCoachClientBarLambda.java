/*
 * Keeps two strings, a flag, an ImageLoader, a callback and a change mask so invoke can call
 * SelectedCoachClientBarKt.a again with the Composer it receives.
 */
package velrato.android.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.presentation.image.loader.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectedCoachClientBarLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final boolean flag;
    public final ImageLoader imageLoader;
    public final Function0 action;
    /**
     * Mask captured at construction; invoke passes it with bit 0 set through updateChangedFlags,
     * so 0 enters as 1 and 1 stays 1.
     */
    public final int changed;

    public SelectedCoachClientBarLambda(String primaryText, String secondaryText, boolean flag, ImageLoader imageLoader, Function0 action, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.flag = flag;
        this.imageLoader = imageLoader;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        SelectedCoachClientBarKt.a(this.primaryText, this.secondaryText, this.flag, this.imageLoader, this.action, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
