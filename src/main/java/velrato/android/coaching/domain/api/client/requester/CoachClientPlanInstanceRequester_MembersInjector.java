/*
 * Dagger-generated MembersInjector for CoachClientPlanInstanceRequester; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientPlanInstanceRequester_MembersInjector implements MembersInjector<CoachClientPlanInstanceRequester> {
  @Override
  public void injectMembers(CoachClientPlanInstanceRequester instance) {
  }
}
