/*
 * Dagger members injector for AchievementInstanceRequester; with no injected members on that type,
 * injection changes nothing.
 */
package velrato.android.features.achievements.domain.api.achievementinstance.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementInstanceRequester_MembersInjector implements MembersInjector<AchievementInstanceRequester> {
  public AchievementInstanceRequester_MembersInjector() {
  }

  // Runs after construction and leaves every field of the instance as the constructor set it.
  @Override
  public void injectMembers(AchievementInstanceRequester instance) {
  }
}
