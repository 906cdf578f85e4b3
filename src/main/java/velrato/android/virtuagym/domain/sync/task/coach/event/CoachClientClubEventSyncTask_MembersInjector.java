/*
 * Dagger-generated MembersInjector for CoachClientClubEventSyncTask; the task has no injected
 * fields, so the constructor takes no providers and injectMembers leaves the instance unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientClubEventSyncTask_MembersInjector implements MembersInjector<CoachClientClubEventSyncTask> {
  public CoachClientClubEventSyncTask_MembersInjector() {
  }

  @Override
  public void injectMembers(CoachClientClubEventSyncTask instance) {
  }
}
