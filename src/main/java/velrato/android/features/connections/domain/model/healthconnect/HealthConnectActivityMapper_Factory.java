/*
 * Dagger factory for HealthConnectActivityMapper; get needs no providers and builds the mapper
 * with its no-argument constructor, typed as Object.
 */
package velrato.android.features.connections.domain.model.healthconnect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HealthConnectActivityMapper_Factory implements Factory {
  @Override
  public Object get() {
    new HealthConnectActivityMapper();
    throw null;
  }
}
