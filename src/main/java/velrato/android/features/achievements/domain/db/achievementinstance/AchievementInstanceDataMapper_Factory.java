/*
 * Stateless Dagger Factory that returns a new AchievementInstanceDataMapper from its no-argument
 * constructor on every get call, with one shared factory object held in the nested class.
 */
package velrato.android.features.achievements.domain.db.achievementinstance;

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
public final class AchievementInstanceDataMapper_Factory implements Factory<AchievementInstanceDataMapper> {
  @Override
  public AchievementInstanceDataMapper get() {
    return new AchievementInstanceDataMapper();
  }

  // INSTANCE is created the first time InstanceHolder is initialized; class initialization happens
  // once, so only one factory object results.
  public static final class InstanceHolder {
    private static final AchievementInstanceDataMapper_Factory INSTANCE = new AchievementInstanceDataMapper_Factory();
  }
}
