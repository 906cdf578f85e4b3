/*
 * Dagger members injector for NavigatorConnections; injectMembers has an empty body and sets
 * nothing on the given instance.
 */
package velrato.android.features.connections.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NavigatorConnections_MembersInjector implements MembersInjector<NavigatorConnections> {
  @Override
  public void injectMembers(NavigatorConnections instance) {
  }
}
