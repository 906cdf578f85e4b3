/*
 * Dagger factory for ConnectionOverviewModel; get needs no providers and builds the model with its
 * no-argument constructor, returning it as Object.
 */
package velrato.android.features.connections.presentation.screen.connectionoverview.base.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionOverviewModel_Factory implements Factory {
  @Override
  public Object get() {
    new ConnectionOverviewModel();
    throw null;
  }
}
