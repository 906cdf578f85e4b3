package velrato.android.features.connections.presentation.screen.devicesconnections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector for the presenter; its injectMembers is empty (the components inject the
 * fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class DevicesConnectionsWidgetPresenter_MembersInjector implements MembersInjector<DevicesConnectionsWidgetPresenter> {
  @Override
  public void injectMembers(DevicesConnectionsWidgetPresenter instance) {
  }
}
