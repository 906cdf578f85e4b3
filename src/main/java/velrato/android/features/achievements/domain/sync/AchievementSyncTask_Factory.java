package velrato.android.features.achievements.domain.sync;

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
public final class AchievementSyncTask_Factory implements Factory<AchievementSyncTask> {
  // Dagger factory for AchievementSyncTask. It has no provider fields, so get() takes no
  // dependencies.
  @Override
  public AchievementSyncTask get() {
    // The instance is created but never returned; this always throws a NullPointerException.
    new AchievementSyncTask();
    throw null;
  }
}
