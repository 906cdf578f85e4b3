package velrato.android.virtuagym.presentation.screen.training.summary.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Zero-argument callback that starts the presenter's fitpoints sync coroutine. It uses the
 * presenter's own coroutine scope.
 */
public final class TrainingSummarySyncAction
        implements Function0 {

    public final TrainingSummaryPresenter presenter;

    public TrainingSummarySyncAction(TrainingSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {

        // The scope is read on every call, so the launch follows whatever scope the presenter
        // holds at that moment.
        TrainingSummaryPresenter reactionsEventConsumer = this.presenter;
        BuildersKt.c(reactionsEventConsumer.getCoroutineScope(), null, null, new TrainingSummaryPresenterSyncFitpointsIfNeededClosure1x1(reactionsEventConsumer, null), 3);
        return Unit.INSTANCE;
    }
}
