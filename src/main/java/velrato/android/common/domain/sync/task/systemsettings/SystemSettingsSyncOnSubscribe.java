/*
 * Adapts a system settings sync task to an RxJava 1 Single: on each subscription it runs a
 * coroutine closure built from the task on the subscribing thread through runBlocking, then emits
 * 0. The emitted value carries no sync result, so a subscriber learns only that the attempt ended.
 */
package velrato.android.common.domain.sync.task.systemsettings;

import velrato.android.logging.Logger;


import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class SystemSettingsSyncOnSubscribe implements Single.OnSubscribe<Long> {
    public final SystemSettingsSyncTask task;

    public SystemSettingsSyncOnSubscribe(SystemSettingsSyncTask task) {
        this.task = task;
    }

    @Override
    public final void call(SingleSubscriber<? super Long> singleSubscriber) {
        // Runs the sync blocking; a failure is only logged and the subscriber still succeeds.
        try {
            // EmptyCoroutineContext adds no dispatcher, so the closure runs on this thread and the
            // subscription does not return until it finishes.
            BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new SystemSettingsSyncTaskSyncClosure1x1(this.task));
        } catch (Exception e) {
            Logger.recordException(new Exception("System settings sync task -- FAILED", e));
        }
        // Reached after the block returns or an Exception is caught; an Error thrown during the
        // sync is not caught, so this call is skipped and the Error propagates.
        singleSubscriber.onSuccess(0L);
    }
}
