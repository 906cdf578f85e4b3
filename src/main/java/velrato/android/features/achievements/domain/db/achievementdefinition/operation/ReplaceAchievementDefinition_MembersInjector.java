/*
 * Dagger members injector for ReplaceAchievementDefinition; the operation declares no injected
 * fields or methods, so injection sets nothing.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReplaceAchievementDefinition_MembersInjector implements MembersInjector<ReplaceAchievementDefinition> {
  public ReplaceAchievementDefinition_MembersInjector() {
  }

  // Invoked after construction; the operation keeps whatever state its constructor gave it.
  @Override
  public void injectMembers(ReplaceAchievementDefinition instance) {
  }
}
