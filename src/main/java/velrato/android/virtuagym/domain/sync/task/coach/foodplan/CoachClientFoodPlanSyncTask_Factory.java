/*
 * Dagger-generated Factory for CoachClientFoodPlanSyncTask; get() builds the sync task through its
 * no-argument constructor, and the scope and qualifier metadata annotations carry no values.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientFoodPlanSyncTask_Factory implements Factory<CoachClientFoodPlanSyncTask> {
  @Override
  public CoachClientFoodPlanSyncTask get() {
    new CoachClientFoodPlanSyncTask();
    throw null;
  }
}
