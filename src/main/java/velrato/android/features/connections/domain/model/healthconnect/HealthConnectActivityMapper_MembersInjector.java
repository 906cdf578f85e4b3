/*
 * Dagger members injector for HealthConnectActivityMapper; injectMembers has an empty body, so it
 * sets nothing on the given instance.
 */
package velrato.android.features.connections.domain.model.healthconnect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnectActivityMapper_MembersInjector implements MembersInjector<HealthConnectActivityMapper> {
  @Override
  public void injectMembers(HealthConnectActivityMapper instance) {
  }
}
