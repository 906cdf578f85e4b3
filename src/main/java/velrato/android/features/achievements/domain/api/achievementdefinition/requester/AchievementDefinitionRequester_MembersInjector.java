/*
 * Dagger members injector for AchievementDefinitionRequester; the type declares no injected fields
 * or methods, so there is nothing to set.
 */
package velrato.android.features.achievements.domain.api.achievementdefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementDefinitionRequester_MembersInjector implements MembersInjector<AchievementDefinitionRequester> {
  public AchievementDefinitionRequester_MembersInjector() {
  }

  // Called after construction; the instance is left exactly as its constructor built it.
  @Override
  public void injectMembers(AchievementDefinitionRequester instance) {
  }
}
