/*
 * Dagger members injector for AchievementSyncTask; the task has no injected members, so injection
 * assigns nothing.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementSyncTask_MembersInjector implements MembersInjector<AchievementSyncTask> {
  public AchievementSyncTask_MembersInjector() {
  }

  // Runs after construction and leaves the task unchanged.
  @Override
  public void injectMembers(AchievementSyncTask instance) {
  }
}
