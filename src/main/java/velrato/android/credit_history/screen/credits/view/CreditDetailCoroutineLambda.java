/*
 * Callbacks that start view-model work in a coroutine rather than running it inside the caller. Id
 * 0 launches the closure that opens the date picker, and any other id launches the closure that
 * saves credit changes. Each invoke starts a new job, drops the returned Job and returns without
 * waiting for it to finish.
 */
package velrato.android.credit_history.screen.credits.view;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CreditDetailCoroutineLambda implements Function0 {
    public final int lambdaId;
    /**
     * Launched jobs are children of this scope, so cancelling the scope also cancels any
     * open-picker or save job still running.
     */
    public final CoroutineScope scope;
    public final CreditDetailViewModel viewModel;

    public CreditDetailCoroutineLambda(CoroutineScope coroutineScope, CreditDetailViewModel creditDetailViewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.scope = coroutineScope;
        this.viewModel = creditDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Launched in the scope's own context with the default start.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreditDetailScreenCreditBalanceEditorOpenDatePickerClosure(this.viewModel));
                return Unit.INSTANCE;
            default:
                // Every call launches a separate job, so two quick calls start two save jobs that
                // run independently.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreditDetailScreenCreditDetailScreenSaveCreditChangesClosure(this.viewModel));
                return Unit.INSTANCE;
        }
    }
}
