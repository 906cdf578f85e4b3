package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration;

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
    // The subscriber gets the task's own result, so this method never signals success or error itself.
    task.sync().map(Number::longValue).subscribe(singleSubscriber);
  }
}
