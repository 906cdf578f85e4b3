/*
 * Turns a captured view model into a no-argument callback whose action is fixed by lambdaId when
 * it is built. Id 1 steps the pending credit change down by one and id 2 steps it up by one. Id 0,
 * ids 3 to 7 and any other id dismiss the current dialog. Every branch returns Unit.
 */
package velrato.android.credit_history.screen.credits.view;

import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.credit_history.screen.credits.model.CreditDetailState;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreditDetailActionHandler implements Function0 {
    public final int lambdaId;
    /**
     * The callback holds this view model for as long as the callback itself is kept alive.
     */
    public final CreditDetailViewModel viewModel;

    public CreditDetailActionHandler(CreditDetailViewModel creditDetailViewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = creditDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because ids 3 to 7 and the default all dismiss the dialog, they are interchangeable, and
        // any new id other than 1 or 2 also dismisses.
        switch (this.lambdaId) {
            case 0:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                // Lowers the pending change by one credit; no lower bound, so it can go negative.
                this.viewModel.changeCredits(-1);
                return Unit.INSTANCE;
            case 2:
                // Adds one credit to the pending change, the counterpart of case 1.
                this.viewModel.changeCredits(1);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 6:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
        }
    }
}
