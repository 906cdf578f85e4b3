/*
 * Dagger Factory for DeviceRegistrationDataMapper; get() calls the no-argument constructor on
 * every request, so each caller gets a separate mapper with no injected dependencies.
 */
package velrato.android.virtuagym.domain.db.fcm.deviceregistration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class DeviceRegistrationDataMapper_Factory implements Factory<DeviceRegistrationDataMapper> {
  @Override
  public DeviceRegistrationDataMapper get() {
    return new DeviceRegistrationDataMapper();
  }

  /**
   * The static initializer runs once, when the JVM first initializes this holder class, and builds
   * one factory without keeping a reference to it.
   */
  public static final class InstanceHolder {
    static {
      new DeviceRegistrationDataMapper_Factory();
    }
  }
}
