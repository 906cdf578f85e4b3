/*
 * Dagger members injector for DownloadAchievementDefinitions; the type has no injected fields or
 * methods, so there is nothing to inject.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadAchievementDefinitions_MembersInjector implements MembersInjector<DownloadAchievementDefinitions> {
  public DownloadAchievementDefinitions_MembersInjector() {
  }

  // Called after construction; the instance keeps the state its constructor gave it.
  @Override
  public void injectMembers(DownloadAchievementDefinitions instance) {
  }
}
