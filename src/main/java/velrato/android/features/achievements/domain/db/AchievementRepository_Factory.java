/*
 * Dagger Factory for AchievementRepository with no dependencies; each get call returns a
 * separately constructed repository.
 */
package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory does not share one repository between callers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementRepository_Factory implements Factory<AchievementRepository> {
  @Override
  public AchievementRepository get() {
    // Creates and returns a new instance.
    return new AchievementRepository();
  }
}
