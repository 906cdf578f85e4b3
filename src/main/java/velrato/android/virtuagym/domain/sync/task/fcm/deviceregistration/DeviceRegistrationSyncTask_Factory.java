/*
 * Dagger-generated factory without fields. Every get() call returns a new
 * DeviceRegistrationSyncTask from its no-argument constructor, so callers never share an instance
 * through it.
 */
package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRegistrationSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    return new DeviceRegistrationSyncTask();
  }
}
