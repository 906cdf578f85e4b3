/*
 * Repeats one CircularLoadingDialog call with the message, colour and visibility it captured,
 * using the Composer it is given.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularLoadingDialogContent implements Function2 {
    public final int message;
    public final long color;
    public final boolean isVisible;
    public final int flags;
    public final int changedFlags;

    public CircularLoadingDialogContent(int message, long color, boolean isVisible, int flags, int changedFlags) {
        this.message = message;
        this.color = color;
        this.isVisible = isVisible;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CircularLoadingDialogKt.CircularLoadingDialog(this.message, this.color, this.isVisible, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
