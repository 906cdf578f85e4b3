/*
 * Members injector for ConnectionDeviceOverviewModel with an empty injectMembers, so the model is
 * left unchanged and a null argument is never dereferenced.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.device.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectionDeviceOverviewModel_MembersInjector implements MembersInjector<ConnectionDeviceOverviewModel> {
  @Override
  public void injectMembers(ConnectionDeviceOverviewModel instance) {
  }
}
