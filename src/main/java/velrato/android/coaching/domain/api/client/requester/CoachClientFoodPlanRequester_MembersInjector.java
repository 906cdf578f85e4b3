/*
 * Dagger-generated MembersInjector for CoachClientFoodPlanRequester; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientFoodPlanRequester_MembersInjector implements MembersInjector<CoachClientFoodPlanRequester> {
  @Override
  public void injectMembers(CoachClientFoodPlanRequester instance) {
  }
}
