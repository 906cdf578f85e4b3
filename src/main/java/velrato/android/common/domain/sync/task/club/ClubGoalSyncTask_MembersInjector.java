/*
 * Dagger members injector for ClubGoalSyncTask whose injectMembers leaves the instance untouched.
 */
package velrato.android.common.domain.sync.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubGoalSyncTask_MembersInjector
    implements MembersInjector<ClubGoalSyncTask> {
  /**
   * The body never reads the instance, so even null passes without error.
   */
  @Override
  public void injectMembers(ClubGoalSyncTask instance) {
  }
}
