/*
 * Dagger-generated MembersInjector for CoachClientDownloadFoodPlans; with no injected fields, the
 * constructor needs no providers and injectMembers does nothing to the given instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientDownloadFoodPlans_MembersInjector implements MembersInjector<CoachClientDownloadFoodPlans> {
  public CoachClientDownloadFoodPlans_MembersInjector() {
  }

  @Override
  public void injectMembers(CoachClientDownloadFoodPlans instance) {
  }
}
