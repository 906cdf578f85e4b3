/*
 * Dagger factory for NavigatorConnections; get needs no providers and builds the navigator with
 * its no-argument constructor, returning it as Object.
 */
package velrato.android.features.connections.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigatorConnections_Factory implements Factory {
  @Override
  public Object get() {
    new NavigatorConnections();
    throw null;
  }
}
