/*
 * Rx Single source for the coach client sync. On each subscription it wraps the stored task in a
 * closure and hands it to BuildersKt.e. Only after that call returns does it log completion and
 * emit 0L to the subscriber.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import velrato.android.logging.Logger;

import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class CoachClientSyncOnSubscribe implements Single.OnSubscribe {
    public final CoachClientSyncTask task;

    public CoachClientSyncOnSubscribe(CoachClientSyncTask task) {
        this.task = task;
    }

    @Override
    public final void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber)obj;
        BuildersKt.e(new CoachClientSyncTaskExecuteSyncClosure1x1(
                this.task, null));

        Logger.log("Run Coach client sync task finished");
        singleSubscriber.onSuccess(0L);
    }
}
