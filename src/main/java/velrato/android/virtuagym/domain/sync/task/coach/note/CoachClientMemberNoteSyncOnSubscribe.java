package velrato.android.virtuagym.domain.sync.task.coach.note;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Bridges an Rx Single to a coroutine: each subscription starts a member note sync for the held
 * task.
 */
public final class CoachClientMemberNoteSyncOnSubscribe implements Single.OnSubscribe {
    public final CoachClientMemberNoteSyncTask syncTask;

    public CoachClientMemberNoteSyncOnSubscribe(CoachClientMemberNoteSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe signature passes an Object, and it must be a SingleSubscriber or
        // this cast throws ClassCastException.
        SingleSubscriber subscriber = (SingleSubscriber) o;
        // The closure receives both the task and the subscriber, so the sync result is delivered
        // to this particular subscriber.
        // runBlocking declares InterruptedException; it leaves call() unchecked, as it did before.
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoachClientMemberNoteSyncTaskSyncClosure(syncTask, subscriber));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
