/*
 * MembersInjector for ClubsCleanTask with no providers; injectMembers has an empty body, so any
 * instance passed to it keeps every field as it was.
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
public final class ClubsCleanTask_MembersInjector implements MembersInjector<ClubsCleanTask> {
  public ClubsCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(ClubsCleanTask instance) {
  }
}
