package velrato.android.features.achievements.domain.model.achievementinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The factory has no fields, so a single shared object from the holder can serve every caller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class AchievementInstanceMapper_Factory implements Factory<AchievementInstanceMapper> {
  @Override
  public AchievementInstanceMapper get() {
    return new AchievementInstanceMapper();
  }

  /**
   * The holder is initialized on first access and only once, so INSTANCE is created a single time.
   */
  public static final class InstanceHolder {
    private static final AchievementInstanceMapper_Factory INSTANCE = new AchievementInstanceMapper_Factory();
  }
}
