/*
 * MembersInjector for ClubMemberCleanTask that holds no providers; its injectMembers body is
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
public final class ClubMemberCleanTask_MembersInjector implements MembersInjector<ClubMemberCleanTask> {
  public ClubMemberCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(ClubMemberCleanTask instance) {
  }
}
