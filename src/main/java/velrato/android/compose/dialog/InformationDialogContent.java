/*
 * Repeats a call to one of two composables that take the same message, text colour, background
 * colour and dismiss callback. Mode 0 draws InformationDialog, and any other mode draws
 * TrailingTextWithBackgroundColor with the same values.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.compose.trailing.TrailingTextWithBackgroundColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InformationDialogContent implements Function2 {
    /**
     * Fixed at construction. Only 0 is checked, so 1, 2 or a negative value all pick the
     * trailing-text branch.
     */
    public final int mode;
    public final String message;
    public final long color;
    public final long backgroundColor;
    public final Function0 onDismiss;
    public final int changedFlags;

    public InformationDialogContent(String message, long color, long backgroundColor, Function0 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.message = message;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                long l = this.backgroundColor;
                Function0 dismiss = this.onDismiss;
                InformationDialogKt.InformationDialog(this.message, this.color, l, dismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 dismiss = this.onDismiss;
        TrailingTextWithBackgroundColorKt.TrailingTextWithBackgroundColor(this.message, this.color, this.backgroundColor, dismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
