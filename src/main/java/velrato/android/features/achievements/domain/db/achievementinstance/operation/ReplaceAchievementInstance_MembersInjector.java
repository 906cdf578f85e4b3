/*
 * Dagger members injector for ReplaceAchievementInstance; the operation has no injected members,
 * so there is nothing to assign.
 */
package velrato.android.features.achievements.domain.db.achievementinstance.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReplaceAchievementInstance_MembersInjector implements MembersInjector<ReplaceAchievementInstance> {
  public ReplaceAchievementInstance_MembersInjector() {
  }

  // Called after construction and leaves the operation exactly as it was built.
  @Override
  public void injectMembers(ReplaceAchievementInstance instance) {
  }
}
