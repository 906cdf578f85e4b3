/*
 * Dagger-generated MembersInjector for CoachClientBodyMetricRequester; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientBodyMetricRequester_MembersInjector implements MembersInjector<CoachClientBodyMetricRequester> {
  @Override
  public void injectMembers(CoachClientBodyMetricRequester instance) {
  }
}
