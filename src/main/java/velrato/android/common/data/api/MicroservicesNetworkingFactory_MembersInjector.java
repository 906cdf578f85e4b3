/*
 * Dagger-generated MembersInjector for MicroservicesNetworkingFactory; injectMembers has an empty
 * body, so nothing is injected into the instance.
 */
package velrato.android.common.data.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MicroservicesNetworkingFactory_MembersInjector implements MembersInjector<MicroservicesNetworkingFactory> {
  @Override
  public void injectMembers(MicroservicesNetworkingFactory instance) {
  }
}
