/*
 * Adapts one of four club sync tasks to a plain Callable: call() picks a closure by the type code,
 * wraps the stored task in it and runs it with runBlocking, so the caller's thread waits until the
 * coroutine finishes and receives its result.
 */
package velrato.android.common.domain.sync.task.club;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import rx.functions.Function;

public final class SyncTaskCallable implements Callable {
    /**
     * Task selector: 0 is ClubAppSettingsSyncTask, 1 ClubGoalSyncTask, 2 DownloadClubEntities, and
     * any other value, negatives included, DownloadClubs.
     */
    public final int type;
    /**
     * Must be an instance of the class the type code names, or the cast in call() throws
     * ClassCastException.
     */
    public final Function task;

    public SyncTaskCallable(Function function, int type) {
        this.type = type;
        this.task = function;
    }

    // Runs the selected task's coroutine body, blocking the calling thread until it completes.
    @Override
    public final Object call() throws Exception {
        switch (this.type) {
            case 0:
                ClubAppSettingsSyncTaskSyncIfAnyCallClosure1x1 appSettingsClosure = new ClubAppSettingsSyncTaskSyncIfAnyCallClosure1x1((ClubAppSettingsSyncTask) this.task);
                // EmptyCoroutineContext adds no dispatcher, so the coroutine runs on the blocked
                // calling thread itself.
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, appSettingsClosure);
            case 1:
                ClubGoalSyncTaskCallClosure1x1 goalClosure = new ClubGoalSyncTaskCallClosure1x1((ClubGoalSyncTask) this.task);
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, goalClosure);
            case 2:
                DownloadClubEntitiesCallClosure1x1 entitiesClosure = new DownloadClubEntitiesCallClosure1x1((DownloadClubEntities) this.task);
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, entitiesClosure);
            // Reached for every type outside 0 to 2, e.g. type 7 runs the DownloadClubs closure.
            default:
                DownloadClubsCallClosure1x1 clubsClosure = new DownloadClubsCallClosure1x1((DownloadClubs) this.task);
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, clubsClosure);
        }
    }
}
