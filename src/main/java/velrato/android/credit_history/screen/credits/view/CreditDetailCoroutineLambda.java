package velrato.android.credit_history.screen.credits.view;

import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Callback that launches a view model coroutine in the given scope; lambdaId 0 is for the balance
 * editor and any other value for the detail screen.
 */
public final class CreditDetailCoroutineLambda implements Function0 {
    public final int lambdaId;
    public final CoroutineScope scope;
    public final CreditDetailViewModel viewModel;

    public CreditDetailCoroutineLambda(CoroutineScope coroutineScope, CreditDetailViewModel creditDetailViewModel, int i) {
        this.lambdaId = i;
        this.scope = coroutineScope;
        this.viewModel = creditDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                CreditDetailViewModel creditDetailViewModel = this.viewModel;
                // The trailing 3 marks context and start as defaulted, so the launch uses the
                // scope's context with default start.
                BuildersKt.c(this.scope, null, null, new CreditDetailScreenCreditBalanceEditorClosure1x4x1x1x1(creditDetailViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                CreditDetailViewModel creditDetailViewModel2 = this.viewModel;
                BuildersKt.c(this.scope, null, null, new CreditDetailScreenCreditDetailScreenClosure11x1x1x1x1(creditDetailViewModel2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
