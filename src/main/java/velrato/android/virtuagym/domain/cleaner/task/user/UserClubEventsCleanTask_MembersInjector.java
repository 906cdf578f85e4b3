/*
 * Dagger MembersInjector for UserClubEventsCleanTask; injectMembers has an empty body, so an
 * instance passed through it stays exactly as its constructor left it.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserClubEventsCleanTask_MembersInjector implements MembersInjector<UserClubEventsCleanTask> {
  @Override
  public void injectMembers(UserClubEventsCleanTask instance) {
  }
}
