/*
 * Dagger-generated MembersInjector for TrainingSessionSyncTask; its injectMembers body is empty,
 * so calling it leaves the instance unchanged.
 */
package velrato.android.activity_core.trainingsessions.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrainingSessionSyncTask_MembersInjector implements MembersInjector<TrainingSessionSyncTask> {
  @Override
  public void injectMembers(TrainingSessionSyncTask instance) {
  }
}
