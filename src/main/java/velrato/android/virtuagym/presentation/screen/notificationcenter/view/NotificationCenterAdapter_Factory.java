/*
 * Supplies NotificationCenterAdapter objects through the Dagger Factory interface by calling the
 * adapter's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationCenterAdapter_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call builds a fresh adapter and nothing is cached, so two calls return two distinct
    // objects.
    return new NotificationCenterAdapter();
  }

  public static final class InstanceHolder {
    static {
      new NotificationCenterAdapter_Factory();
    }
  }
}
