/*
 * Dagger-generated Factory for CoachClientClubEventSyncTask; get() builds the task through its
 * no-argument constructor, and the scope and qualifier metadata annotations carry no values.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientClubEventSyncTask_Factory implements Factory<CoachClientClubEventSyncTask> {
  @Override
  public CoachClientClubEventSyncTask get() {
    new CoachClientClubEventSyncTask();
    throw null;
  }
}
