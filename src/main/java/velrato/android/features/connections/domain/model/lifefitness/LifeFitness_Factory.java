/*
 * Dagger factory for LifeFitness; get needs no providers and creates the object with its
 * no-argument constructor, typed as Object.
 */
package velrato.android.features.connections.domain.model.lifefitness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LifeFitness_Factory implements Factory {
  @Override
  public Object get() {
    new LifeFitness();
    throw null;
  }
}
