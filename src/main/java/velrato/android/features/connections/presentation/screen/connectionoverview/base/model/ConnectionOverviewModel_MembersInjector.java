/*
 * Dagger members injector for ConnectionOverviewModel; injectMembers has an empty body, so it sets
 * nothing on the instance passed in.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectionOverviewModel_MembersInjector implements MembersInjector<ConnectionOverviewModel> {
  @Override
  public void injectMembers(ConnectionOverviewModel instance) {
  }
}
