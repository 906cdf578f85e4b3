/*
 * Dagger-generated MembersInjector for TrainingSessionsSync; its injectMembers body is empty, so
 * calling it leaves the instance unchanged.
 */
package velrato.android.activity_core.trainingsessions.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrainingSessionsSync_MembersInjector implements MembersInjector<TrainingSessionsSync> {
  @Override
  public void injectMembers(TrainingSessionsSync instance) {
  }
}
