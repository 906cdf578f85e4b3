/*
 * Replays one of two user-edit dialog composables with arguments captured at construction, letting
 * the Compose runtime call it again through invoke with a new Composer. The $kind field picks
 * EditUserEmailDialog or EditUserNameDialog, and both receive the same captured email, context,
 * clubId and callbacks in the same positions, plus the refreshed change flags.
 */
package velrato.android.settings.dialogs;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditUserDialogLambda implements Function2 {
    // Selects the dialog to render: 0 for the e-mail dialog, otherwise the name dialog.
    public final int $kind;
    public final String $email;
    public final Context $context;
    public final long $clubId;
    public final Function0 $onDismiss;
    public final Function1 $onEmailChange;
    public final Function1 $onVerificationResult;
    public final int $$changed;

    /**
     * The kind value comes last in the parameter list but is stored first; the constructor
     * performs no checks, so any int is accepted and invoke sends every value other than 0 to the
     * default branch.
     */
    public EditUserDialogLambda(String email, Context context, long clubId, Function0 onDismiss, Function1 onEmailChange, Function1 onVerificationResult, int changed, int kind) {
        this.$kind = kind;
        this.$email = email;
        this.$context = context;
        this.$clubId = clubId;
        this.$onDismiss = onDismiss;
        this.$onEmailChange = onEmailChange;
        this.$onVerificationResult = onVerificationResult;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 forces the lowest change-flag bit before updateChangedFlags, so a
                // captured value of 6 is passed on as updateChangedFlags(7); the default branch
                // does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String email = this.$email;
                Function1 onEmailChange = this.$onEmailChange;
                Function1 onVerificationResult = this.$onVerificationResult;
                EditUserEmailDialogComposableKt.EditUserEmailDialog(email, this.$context, this.$clubId, this.$onDismiss, onEmailChange, onVerificationResult, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String email = this.$email;
                Function1 onEmailChange = this.$onEmailChange;
                Function1 onVerificationResult = this.$onVerificationResult;
                // The name dialog is handed the email string and both callbacks in exactly the
                // positions the e-mail dialog gets them.
                EditUserNameDialogComposableKt.EditUserNameDialog(email, this.$context, this.$clubId, this.$onDismiss, onEmailChange, onVerificationResult, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
