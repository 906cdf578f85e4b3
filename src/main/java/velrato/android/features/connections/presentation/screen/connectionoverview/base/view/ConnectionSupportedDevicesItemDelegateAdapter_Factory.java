/*
 * Dagger factory for ConnectionSupportedDevicesItemDelegateAdapter; get() builds a new adapter per
 * call, and a nested holder class keeps one factory object in a static field.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionSupportedDevicesItemDelegateAdapter_Factory implements Factory {
  @Override
  public final Object get() {
    // No arguments are passed, so every adapter starts from the same constructor defaults.
    return new ConnectionSupportedDevicesItemDelegateAdapter();
  }

  /**
   * The JVM initializes this nested class, and so creates INSTANCE, at most once, when it is first
   * accessed, not when the outer class loads.
   */
  public static final class InstanceHolder {
    private static final ConnectionSupportedDevicesItemDelegateAdapter_Factory INSTANCE = new ConnectionSupportedDevicesItemDelegateAdapter_Factory();
  }
}
