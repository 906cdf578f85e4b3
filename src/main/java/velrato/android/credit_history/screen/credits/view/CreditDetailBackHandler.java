/*
 * Decides what leaving the credit detail screen does: if a pending credit change is nonzero, the
 * view model is asked to show the exit confirmation dialog; otherwise the activity finishes at
 * once.
 */
package velrato.android.credit_history.screen.credits.view;

import velrato.android.credit_history.screen.credits.CreditDetailActivity;
import velrato.android.credit_history.screen.credits.model.CreditDetailState;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreditDetailBackHandler implements Function0<Unit> {
    /**
     * Captured when the handler is built, and invoke reads the credit change from this object, so
     * a handler built from an older state object checks that object rather than any newer one.
     */
    public final CreditDetailState state;
    public final CreditDetailViewModel viewModel;
    public final CreditDetailActivity activity;

    public CreditDetailBackHandler(CreditDetailState creditDetailState, CreditDetailViewModel creditDetailViewModel, CreditDetailActivity creditDetailActivity) {
        this.state = creditDetailState;
        this.viewModel = creditDetailViewModel;
        this.activity = creditDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        CreditDetailActivity creditDetailActivity = this.activity;
        // Unsaved credit changes need confirmation before leaving
        if (this.state.getCreditAmountChange() != 0) {
            this.viewModel.showDialog(CreditDetailViewModel.DialogState.EXIT_CONFIRMATION);
        } else {
            creditDetailActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
