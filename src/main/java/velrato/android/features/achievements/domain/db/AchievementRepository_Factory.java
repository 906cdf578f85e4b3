package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementRepository_Factory implements Factory<AchievementRepository> {
  // Dagger factory for AchievementRepository. It has no provider fields, so get() takes no
  // dependencies.
  @Override
  public AchievementRepository get() {
    // The instance is created but never returned; this always throws a NullPointerException.
    new AchievementRepository();
    throw null;
  }
}
