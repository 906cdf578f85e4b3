/*
 * Members injector for ConnectionOverviewActivity; injectMembers has no body, so the activity
 * passed in keeps whatever state it already had and a null argument is ignored.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectionOverviewActivity_MembersInjector implements MembersInjector<ConnectionOverviewActivity> {
  @Override
  public void injectMembers(ConnectionOverviewActivity instance) {
  }
}
