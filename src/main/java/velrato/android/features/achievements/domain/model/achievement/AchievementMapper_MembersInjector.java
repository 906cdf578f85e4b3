package velrato.android.features.achievements.domain.model.achievement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementMapper_MembersInjector implements MembersInjector<AchievementMapper> {
  // No providers are held, so one injector can serve every AchievementMapper.
  public AchievementMapper_MembersInjector() {
  }

  // Sets no fields and never reads the instance, so even a null argument has no effect.
  @Override
  public void injectMembers(AchievementMapper instance) {
  }
}
