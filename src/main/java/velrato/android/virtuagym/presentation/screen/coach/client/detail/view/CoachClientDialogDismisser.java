/*
 * No-argument callback that hides the CoachClientInvitationDialogFragment it was built with and
 * returns Unit. The fragment is cast to CustomDialogFragment for the hide call, so it must be one
 * or the cast throws.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view;

import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoachClientDialogDismisser implements Function0 {
    public final int kind;
    public final CoachClientInvitationDialogFragment fragment;

    public CoachClientDialogDismisser(CoachClientInvitationDialogFragment coachClientInvitationDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = coachClientInvitationDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoachClientInvitationDialogFragment.Companion companion = CoachClientInvitationDialogFragment.Companion;
                ((CustomDialogFragment) this.fragment).hide();
                return Unit.INSTANCE;
            // Every kind other than 0 takes this branch, and it hides the fragment exactly as case
            // 0 does, so kind never changes the effect.
            default:
                CoachClientInvitationDialogFragment.Companion companion2 = CoachClientInvitationDialogFragment.Companion;
                ((CustomDialogFragment) this.fragment).hide();
                return Unit.INSTANCE;
        }
    }
}
