/*
 * Dagger MembersInjector for BodyMetricRequester; injectMembers leaves the requester unchanged and
 * the injector holds no state.
 */
package velrato.android.features.progress.domain.api.bodymetric.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyMetricRequester_MembersInjector implements MembersInjector<BodyMetricRequester> {
  @Override
  public void injectMembers(BodyMetricRequester instance) {
    // No members to inject.
  }
}
