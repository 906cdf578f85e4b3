/*
 * Replays one of three dialog composables with the callbacks and user id it captured, so the same
 * call can run again with a new Composer. The mode field is fixed at construction and picks the
 * dialog: 0 draws the grant dialog, 1 draws the log-out confirmation, and any other value draws
 * the revoke dialog. Each branch passes the same onConfirm, onDismiss and userId.
 */
package velrato.android.compose.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.settings.dialogs.ConfirmLogOutDialogKt;
import velrato.android.settings.dialogs.RevokeAccessDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccessDialogContent implements Function2 {
    public final int mode;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final long userId;
    /**
     * Flags captured from the first call. Each rerun sets their low bit before handing them on.
     */
    public final int changedFlags;

    public AccessDialogContent(Function0 onConfirm, Function0 onDismiss, long userId, int changedFlags, int mode) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.userId = userId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 dismiss = this.onDismiss;
                long l = this.userId;
                GrantAccessDialogKt.GrantAccessDialog(this.onConfirm, dismiss, l, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 dismiss = this.onDismiss;
                long l = this.userId;
                ConfirmLogOutDialogKt.ConfirmLogOutDialog(this.onConfirm, dismiss, l, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Integer)changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RevokeAccessDialogKt.RevokeAccessDialog(this.onConfirm, this.onDismiss, this.userId, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
