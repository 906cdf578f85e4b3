/*
 * Dagger members injector for ExternalConnectionApiClient; injectMembers has an empty body, so it
 * sets nothing on the given instance.
 */
package velrato.android.features.connections.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExternalConnectionApiClient_MembersInjector implements MembersInjector<ExternalConnectionApiClient> {
  @Override
  public void injectMembers(ExternalConnectionApiClient instance) {
  }
}
