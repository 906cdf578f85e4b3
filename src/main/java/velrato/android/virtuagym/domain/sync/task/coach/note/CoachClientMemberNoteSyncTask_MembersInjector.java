/*
 * Dagger-generated MembersInjector for CoachClientMemberNoteSyncTask; the task has no injected
 * fields, so the constructor takes no providers and injectMembers leaves the instance unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientMemberNoteSyncTask_MembersInjector implements MembersInjector<CoachClientMemberNoteSyncTask> {
  public CoachClientMemberNoteSyncTask_MembersInjector() {
  }

  @Override
  public void injectMembers(CoachClientMemberNoteSyncTask instance) {
  }
}
