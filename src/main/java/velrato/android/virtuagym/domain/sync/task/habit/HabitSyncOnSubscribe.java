/*
 * Runs the habit sync closure for the wrapped task inside runBlocking, blocking the subscribing
 * thread until it finishes. It then logs and emits 0L to the Single's subscriber.
 */
package velrato.android.virtuagym.domain.sync.task.habit;

import velrato.android.logging.Logger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

public final class HabitSyncOnSubscribe implements Single.OnSubscribe<Long> {

  public final HabitSyncTask task;

  public HabitSyncOnSubscribe(HabitSyncTask task) {
    this.task = task;
  }

  @Override
  public final void call(SingleSubscriber<? super Long> singleSubscriber) {
    // runBlocking declares InterruptedException; it leaves call() unchecked, as it did before.
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HabitSyncTaskExecuteSyncClosure(task));
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }

    Logger.log("Run Habits sync task finished");
    // The value is always 0L. If the closure throws, call exits before reaching this line.
    singleSubscriber.onSuccess(0L);
  }
}
