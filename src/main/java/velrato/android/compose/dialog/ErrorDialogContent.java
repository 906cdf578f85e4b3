/*
 * Repeats one ErrorDialog call with its message, text size, two colours, and confirm and dismiss
 * callbacks, drawing it with whatever Composer it is handed.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogContent implements Function2 {
    public final String message;
    public final float textSize;
    public final long color;
    public final long backgroundColor;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ErrorDialogContent(String message, float textSize, long color, long backgroundColor, Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.message = message;
        this.textSize = textSize;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ErrorDialogKt.ErrorDialog(this.message, this.textSize, this.color, this.backgroundColor, this.onConfirm, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
