package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration;

import kotlinx.coroutines.BuildersKt;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Adapts DeviceRegistrationSyncTask to an rx Single emitting a Long.
 */
public final class DeviceRegistrationSyncOnSubscribe implements Single.OnSubscribe<Long> {

  public final DeviceRegistrationSyncTask task;

  public DeviceRegistrationSyncOnSubscribe(DeviceRegistrationSyncTask task) {
    this.task = task;
  }

  @Override
  public final void call(SingleSubscriber<? super Long> singleSubscriber) {
    // The subscriber goes to the closure, so this method never signals success or error itself.
    BuildersKt.e(new DeviceRegistrationSyncTaskSyncClosure1x1(task, singleSubscriber, null));
  }
}
