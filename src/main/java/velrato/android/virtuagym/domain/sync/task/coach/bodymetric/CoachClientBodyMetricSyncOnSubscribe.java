package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class CoachClientBodyMetricSyncOnSubscribe implements Single.OnSubscribe {
    public final CoachClientBodyMetricSyncTask task;

    public CoachClientBodyMetricSyncOnSubscribe(CoachClientBodyMetricSyncTask task) {
        this.task = task;
    }

    @Override
    public final void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        // The subscriber goes into the closure, so the closure decides when the Single finishes
        // and with what value.
        // runBlocking declares InterruptedException; it leaves call() unchecked, as it did before.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoachClientBodyMetricSyncTaskSyncClosure(this.task, subscriber));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
