/*
 * MembersInjector for ClubFeaturesCleanTask that holds no providers; its injectMembers body is
 * empty, so calling it with any instance leaves that instance exactly as it was.
 */
package velrato.android.common.domain.cleaner.task.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubFeaturesCleanTask_MembersInjector implements MembersInjector<ClubFeaturesCleanTask> {
  public ClubFeaturesCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(ClubFeaturesCleanTask instance) {
  }
}
