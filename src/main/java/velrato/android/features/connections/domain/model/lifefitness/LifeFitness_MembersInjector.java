/*
 * Dagger members injector for LifeFitness; injectMembers has an empty body and sets nothing on the
 * instance.
 */
package velrato.android.features.connections.domain.model.lifefitness;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LifeFitness_MembersInjector implements MembersInjector<LifeFitness> {
  @Override
  public void injectMembers(LifeFitness instance) {
  }
}
