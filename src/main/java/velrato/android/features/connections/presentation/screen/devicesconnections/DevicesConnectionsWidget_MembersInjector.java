package velrato.android.features.connections.presentation.screen.devicesconnections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector for the widget; its injectMembers is empty (the components inject the
 * fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class DevicesConnectionsWidget_MembersInjector implements MembersInjector<DevicesConnectionsWidget> {
  @Override
  public void injectMembers(DevicesConnectionsWidget instance) {
  }
}
