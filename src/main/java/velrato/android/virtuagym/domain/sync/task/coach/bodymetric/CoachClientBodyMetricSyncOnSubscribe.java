package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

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
        BuildersKt.e(new CoachClientBodyMetricSyncTaskSyncClosure1x1(this.task, subscriber, null));
    }
}
