/*
 * Dagger-generated MembersInjector for RetrofitApiClient; its empty injectMembers injects no
 * fields or methods into the instance.
 */
package velrato.android.common.data.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RetrofitApiClient_MembersInjector implements MembersInjector<RetrofitApiClient> {
  @Override
  public void injectMembers(RetrofitApiClient instance) {
  }
}
