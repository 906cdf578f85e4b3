/*
 * Dagger-generated MembersInjector for CoachClientMedicalInfoSyncTask; the task has no injected
 * fields, so the constructor takes no providers and injectMembers leaves the instance unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientMedicalInfoSyncTask_MembersInjector implements MembersInjector<CoachClientMedicalInfoSyncTask> {
  public CoachClientMedicalInfoSyncTask_MembersInjector() {
  }

  @Override
  public void injectMembers(CoachClientMedicalInfoSyncTask instance) {
  }
}
