/*
 * Dagger MembersInjector for UserRecentSearchCleanTask; injectMembers has an empty body, so an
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
public final class UserRecentSearchCleanTask_MembersInjector implements MembersInjector<UserRecentSearchCleanTask> {
  @Override
  public void injectMembers(UserRecentSearchCleanTask instance) {
  }
}
