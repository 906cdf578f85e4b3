/*
 * Dagger members injector for AchievementDefinitionCleanTask; the task has no injected fields or
 * methods, so this injector does nothing.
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
public final class AchievementDefinitionCleanTask_MembersInjector implements MembersInjector<AchievementDefinitionCleanTask> {
  public AchievementDefinitionCleanTask_MembersInjector() {
  }

  // Safe to call any number of times, since it never touches the instance.
  @Override
  public void injectMembers(AchievementDefinitionCleanTask instance) {
  }
}
