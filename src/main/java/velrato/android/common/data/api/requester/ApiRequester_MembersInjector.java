/*
 * Dagger-generated MembersInjector for ApiRequester; its empty injectMembers injects no fields or
 * methods into the instance.
 */
package velrato.android.common.data.api.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ApiRequester_MembersInjector implements MembersInjector<ApiRequester> {
  @Override
  public void injectMembers(ApiRequester instance) {
  }
}
