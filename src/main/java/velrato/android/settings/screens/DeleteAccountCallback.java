/*
 * Adapts a DeleteAccountViewModel to a Function0. Every branch of invoke (variant 0, 1 or any
 * other) calls dismissDialog on the stored view model and returns Unit, so the variant does not
 * change the outcome.
 */
package velrato.android.settings.screens;

import velrato.android.common.presentation.screen.deleteaccount.DeleteAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountCallback implements Function0 {
    public final int variant;

    public final DeleteAccountViewModel viewModel;

    /**
     * The view model is not checked here; a null one makes invoke throw NullPointerException.
     */
    public DeleteAccountCallback(DeleteAccountViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeleteAccountViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                viewModel.dismissDialog();
                return Unit.INSTANCE;
        }
    }
}
