/*
 * Dagger members injector for HealthConnectPermissionInteractor; injectMembers has an empty body,
 * so it sets nothing on the instance passed in.
 */
package velrato.android.features.connections.domain.model.healthconnect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnectPermissionInteractor_MembersInjector implements MembersInjector<HealthConnectPermissionInteractor> {
  @Override
  public void injectMembers(HealthConnectPermissionInteractor instance) {
  }
}
