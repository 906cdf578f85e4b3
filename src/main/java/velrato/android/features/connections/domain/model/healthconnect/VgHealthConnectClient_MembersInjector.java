/*
 * Dagger members injector for VgHealthConnectClient; injectMembers has an empty body, so it sets
 * nothing on the given instance.
 */
package velrato.android.features.connections.domain.model.healthconnect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VgHealthConnectClient_MembersInjector implements MembersInjector<VgHealthConnectClient> {
  @Override
  public void injectMembers(VgHealthConnectClient instance) {
  }
}
