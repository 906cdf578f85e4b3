/*
 * Dagger factory for VgHealthConnectClient; get needs no providers and builds the client with its
 * no-argument constructor, returning it as Object.
 */
package velrato.android.features.connections.domain.model.healthconnect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VgHealthConnectClient_Factory implements Factory {
  @Override
  public Object get() {
    new VgHealthConnectClient();
    throw null;
  }
}
