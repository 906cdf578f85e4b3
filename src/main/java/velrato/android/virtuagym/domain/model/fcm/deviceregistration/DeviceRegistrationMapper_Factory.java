/*
 * Dagger factory that supplies DeviceRegistrationMapper objects through get, which calls the
 * no-argument constructor and resolves no dependencies at all.
 */
package velrato.android.virtuagym.domain.model.fcm.deviceregistration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRegistrationMapper_Factory implements Factory<DeviceRegistrationMapper> {
  @Override
  public DeviceRegistrationMapper get() {
    // Nothing is cached here, so two calls to get never return the same mapper object.
    return new DeviceRegistrationMapper();
  }

  public static final class InstanceHolder {
    private static final DeviceRegistrationMapper_Factory INSTANCE = new DeviceRegistrationMapper_Factory();
  }
}
