/*
 * Dagger members injector for HealthConnect; injectMembers has an empty body, so it sets nothing
 * on the given instance.
 */
package velrato.android.features.connections.domain.model.healthconnect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnect_MembersInjector implements MembersInjector<HealthConnect> {
  @Override
  public void injectMembers(HealthConnect instance) {
  }
}
