/*
 * Dagger Factory for AchievementDefinitionCleanTask that needs no dependencies and hands back a
 * new task from every get call.
 */
package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so nothing here caches a task: two get calls yield two distinct objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementDefinitionCleanTask_Factory implements Factory<AchievementDefinitionCleanTask> {
  @Override
  public AchievementDefinitionCleanTask get() {
    // The instance is created and returned.
    return new AchievementDefinitionCleanTask();
  }
}
