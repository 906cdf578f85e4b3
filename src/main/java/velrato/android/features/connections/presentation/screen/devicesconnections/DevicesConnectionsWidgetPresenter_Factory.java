/*
 * Dagger factory for the widget presenter. Its get takes no provider inputs and builds the
 * presenter by calling its no-argument constructor directly.
 */
package velrato.android.features.connections.presentation.screen.devicesconnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DevicesConnectionsWidgetPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new DevicesConnectionsWidgetPresenter();
    throw null;
  }
}
