/*
 * Dagger-generated MembersInjector for DeviceRegistrationSyncTask. injectMembers has an empty body
 * and leaves the given instance, or null, unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeviceRegistrationSyncTask_MembersInjector implements MembersInjector<DeviceRegistrationSyncTask> {
  @Override
  public void injectMembers(DeviceRegistrationSyncTask instance) {
  }
}
