/*
 * MembersInjector for UserCleanTask with no providers and an empty injectMembers, so injecting an
 * instance leaves all of its fields unchanged.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCleanTask_MembersInjector implements MembersInjector<UserCleanTask> {
  public UserCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(UserCleanTask instance) {
  }
}
