/*
 * Stateless Dagger Factory that builds a fresh AchievementDataMapper through its no-argument
 * constructor on each get call, with one shared factory object kept in the nested holder.
 */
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
public final class AchievementDataMapper_Factory implements Factory<AchievementDataMapper> {
  @Override
  public AchievementDataMapper get() {
    return new AchievementDataMapper();
  }

  // INSTANCE is created when InstanceHolder is first initialized, and class initialization runs
  // once, so one factory object exists.
  public static final class InstanceHolder {
    private static final AchievementDataMapper_Factory INSTANCE = new AchievementDataMapper_Factory();
  }
}
