package velrato.android.features.achievements.domain.model.achievementdefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * One shared factory object can serve every caller because the factory holds no fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("unchecked")
public final class AchievementDefinitionMapper_Factory implements Factory<AchievementDefinitionMapper> {
  @Override
  public AchievementDefinitionMapper get() {
    return new AchievementDefinitionMapper();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, which happens once, so at most one
   * factory object is made.
   */
  public static final class InstanceHolder {
    private static final AchievementDefinitionMapper_Factory INSTANCE = new AchievementDefinitionMapper_Factory();
  }
}
