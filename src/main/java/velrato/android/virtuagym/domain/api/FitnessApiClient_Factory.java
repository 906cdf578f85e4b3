/*
 * Dagger Factory whose get constructs a FitnessApiClient and then throws, so no client is
 * returned.
 */
package velrato.android.virtuagym.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitnessApiClient_Factory implements Factory {
  @Override
  public final Object get() {
    new FitnessApiClient();
    // The throw discards the newly built client.
    throw null;
  }
}
