/*
 * Starts the presenter's fitpoints sync closure as a coroutine on the presenter's own scope, so
 * cancelling that scope also cancels the sync.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TrainingSummarySyncAction
        implements Function0 {

    public final TrainingSummaryPresenter presenter;

    public TrainingSummarySyncAction(TrainingSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {

        // The presenter is read once and used both for the scope and as the closure's argument, so
        // both refer to the same instance.
        TrainingSummaryPresenter reactionsEventConsumer = this.presenter;
        BuildersKt.launch(reactionsEventConsumer.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrainingSummaryPresenterSyncFitpointsIfNeededClosure(reactionsEventConsumer));
        return Unit.INSTANCE;
    }
}
