/*
 * Dagger-generated MembersInjector for TrainingSessionsFitpointsSync; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.activity_core.trainingsessions.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TrainingSessionsFitpointsSync_MembersInjector implements MembersInjector<TrainingSessionsFitpointsSync> {
  @Override
  public void injectMembers(TrainingSessionsFitpointsSync instance) {
  }
}
