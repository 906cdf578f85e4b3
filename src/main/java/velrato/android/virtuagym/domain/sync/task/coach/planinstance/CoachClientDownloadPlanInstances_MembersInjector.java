/*
 * Dagger-generated MembersInjector for CoachClientDownloadPlanInstances. injectMembers has an
 * empty body, so any instance passed in, or null, is left as it was.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachClientDownloadPlanInstances_MembersInjector implements MembersInjector<CoachClientDownloadPlanInstances> {
  @Override
  public void injectMembers(CoachClientDownloadPlanInstances instance) {
  }
}
