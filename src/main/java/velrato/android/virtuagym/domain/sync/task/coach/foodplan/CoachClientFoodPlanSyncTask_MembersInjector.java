/*
 * Dagger-generated MembersInjector for CoachClientFoodPlanSyncTask; the task has no injected
 * fields, so the constructor takes no providers and injectMembers leaves the instance unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientFoodPlanSyncTask_MembersInjector implements MembersInjector<CoachClientFoodPlanSyncTask> {
  public CoachClientFoodPlanSyncTask_MembersInjector() {
  }

  @Override
  public void injectMembers(CoachClientFoodPlanSyncTask instance) {
  }
}
