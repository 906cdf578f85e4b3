/*
 * Dagger-generated MembersInjector for ApiClient; its empty injectMembers injects no fields or
 * methods into the instance.
 */
package velrato.android.common.data.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ApiClient_MembersInjector implements MembersInjector<ApiClient> {
  @Override
  public void injectMembers(ApiClient instance) {
  }
}
