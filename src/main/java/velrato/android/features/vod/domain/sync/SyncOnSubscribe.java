/*
 * Adapts VideoOnDemandSyncTask to an rx Single: subscribing blocks the calling thread in
 * runBlocking until the task's sync closure finishes, then emits 0L.
 */
package velrato.android.features.vod.domain.sync;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class SyncOnSubscribe implements Single.OnSubscribe {
    public final VideoOnDemandSyncTask task;

    public SyncOnSubscribe(VideoOnDemandSyncTask task) {
        this.task = task;
    }

    @Override
    public final void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new VideoOnDemandSyncTaskSyncClosure(task));
        } catch (InterruptedException e) {
            // Restores the thread's interrupt flag so code further up can still see it; onSuccess
            // is still delivered afterwards.
            Thread.currentThread().interrupt();
        }
        subscriber.onSuccess(0L);
    }
}
