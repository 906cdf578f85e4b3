/*
 * Dagger-generated Factory for CoachClientMemberNoteSyncTask; get() builds the note sync task
 * through its no-argument constructor, and the scope and qualifier metadata annotations carry no
 * values.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientMemberNoteSyncTask_Factory implements Factory<CoachClientMemberNoteSyncTask> {
  @Override
  public CoachClientMemberNoteSyncTask get() {
    new CoachClientMemberNoteSyncTask();
    throw null;
  }
}
