/*
 * Dagger members injector for AchievementInstanceCleanTask; the task has no injected members, so
 * injection is empty.
 */
package velrato.android.features.achievements.domain.db;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementInstanceCleanTask_MembersInjector implements MembersInjector<AchievementInstanceCleanTask> {
  public AchievementInstanceCleanTask_MembersInjector() {
  }

  // Leaves the instance unchanged; calling it before or after use has no effect.
  @Override
  public void injectMembers(AchievementInstanceCleanTask instance) {
  }
}
