package velrato.android.virtuagym.domain.sync.task.coach.activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class CoachClientActivitySyncOnSubscribe implements Single.OnSubscribe {
    public final CoachClientActivitySyncTask task;

    public CoachClientActivitySyncOnSubscribe(CoachClientActivitySyncTask task) {
        this.task = task;
    }

    @Override
    public final void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;

        // The subscriber goes into the closure, so the closure decides when the Single finishes
        // and with what value.
        // runBlocking declares InterruptedException; it leaves call() unchecked, as it did before.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoachClientActivitySyncTaskSyncClosure(this.task, subscriber));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
