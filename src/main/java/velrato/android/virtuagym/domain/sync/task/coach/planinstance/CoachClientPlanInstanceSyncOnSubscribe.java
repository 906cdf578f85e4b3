package velrato.android.virtuagym.domain.sync.task.coach.planinstance;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Adapts CoachClientPlanInstanceSyncTask to an rx Single emitting a Long.
 */
public final class CoachClientPlanInstanceSyncOnSubscribe implements Single.OnSubscribe<Long> {

  public final CoachClientPlanInstanceSyncTask task;

  public CoachClientPlanInstanceSyncOnSubscribe(CoachClientPlanInstanceSyncTask task) {
    this.task = task;
  }

  @Override
  public final void call(SingleSubscriber<? super Long> singleSubscriber) {
    // The subscriber goes to the closure, so this method never signals success or error itself.
    // runBlocking declares InterruptedException; it leaves call() unchecked, as it did before.
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CoachClientPlanInstanceSyncTaskSyncClosure(task, (SingleSubscriber) singleSubscriber));
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }
}
