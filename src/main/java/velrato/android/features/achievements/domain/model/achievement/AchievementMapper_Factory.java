package velrato.android.features.achievements.domain.model.achievement;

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
public final class AchievementMapper_Factory implements Factory<AchievementMapper> {
  // Dagger factory for AchievementMapper. It has no provider fields, so get() takes no
  // dependencies.
  @Override
  public AchievementMapper get() {
    // The instance is created but never returned; this always throws a NullPointerException.
    new AchievementMapper();
    throw null;
  }
}
