/*
 * Turns one blocking coroutine sync run into an RxJava 1 Single. When the Single is subscribed,
 * call runs a closure over the shared wrapper through runBlocking on the subscribing thread. It
 * then logs that the run finished and emits 0L to the subscriber. The variant fixed at
 * construction picks the closure, either the execute-sync one or the send-local-changes one.
 */
package velrato.android.activity_core.domain.sync.activity;

import velrato.android.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class ActivitySyncTaskWrapperOnSubscribe implements Single.OnSubscribe {
    /**
     * 0 selects the execute-sync closure; every other value, for example 1 or -1, selects the
     * send-local-changes closure.
     */
    public final int variant;
    public final ActivitySyncTaskWrapper wrapper;

    public ActivitySyncTaskWrapperOnSubscribe(ActivitySyncTaskWrapper wrapper, int variant) {
        this.variant = variant;
        this.wrapper = wrapper;
    }

    @Override // rx.functions.Action1
    public final void call(Object subscriber) {
        ActivitySyncTaskWrapper activitySyncTaskWrapper = this.wrapper;
        SingleSubscriber singleSubscriber = (SingleSubscriber) subscriber;
        // runBlocking declares InterruptedException; it is rethrown unchecked, since call() declares no checked exception.
        try {
            switch (this.variant) {
                case 0:
                    // runBlocking holds the subscribing thread until the closure completes, so the
                    // log line and onSuccess run only afterward. If the closure throws,
                    // runBlocking rethrows the exception out of call, and onSuccess is never
                    // reached.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ActivitySyncTaskWrapperExecuteSyncClosure(activitySyncTaskWrapper));
                    Logger.log("Run Activity sync task finished");
                    // The emitted 0L is a fixed value and does not depend on the sync outcome;
                    // subscribers learn only that the run completed.
                    singleSubscriber.onSuccess(0L);
                    return;
                default:
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ActivitySyncTaskWrapperSendLocalChangesClosure(activitySyncTaskWrapper));
                    Logger.log("Run Activity send local changes sync task finished");
                    singleSubscriber.onSuccess(0L);
                    return;
            }
        } catch (InterruptedException e) {
            // The interruption is wrapped in an unchecked exception, so it leaves call without
            // onSuccess having been sent.
            throw new IllegalStateException(e);
        }
    }
}
