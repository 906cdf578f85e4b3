/*
 * Dagger factory for ExternalConnectionApiClient; get needs no providers and builds the client
 * with its no-argument constructor.
 */
package velrato.android.features.connections.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalConnectionApiClient_Factory implements Factory {
  @Override
  public Object get() {
    new ExternalConnectionApiClient();
    throw null;
  }
}
