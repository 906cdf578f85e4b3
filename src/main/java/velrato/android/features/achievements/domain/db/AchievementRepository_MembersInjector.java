/*
 * Dagger members injector for AchievementRepository; the repository has no injected members, so
 * nothing is assigned.
 */
package velrato.android.features.achievements.domain.db;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementRepository_MembersInjector implements MembersInjector<AchievementRepository> {
  public AchievementRepository_MembersInjector() {
  }

  // Runs after construction and makes no change to the repository.
  @Override
  public void injectMembers(AchievementRepository instance) {
  }
}
