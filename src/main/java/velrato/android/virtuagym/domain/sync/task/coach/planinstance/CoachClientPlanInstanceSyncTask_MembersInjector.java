/*
 * Dagger-generated MembersInjector for CoachClientPlanInstanceSyncTask. injectMembers has an empty
 * body, so any instance passed in, or null, is left unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientPlanInstanceSyncTask_MembersInjector implements MembersInjector<CoachClientPlanInstanceSyncTask> {
  @Override
  public void injectMembers(CoachClientPlanInstanceSyncTask instance) {
  }
}
