/*
 * Dagger Factory bound to UserRecentSearchCleanTask; each get() call runs the no-argument
 * constructor first, so any side effect or exception of that constructor happens before the
 * statement after it.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRecentSearchCleanTask_Factory implements Factory<UserRecentSearchCleanTask> {
  @Override
  public UserRecentSearchCleanTask get() {
    new UserRecentSearchCleanTask();
    // Always fails with a NullPointerException.
    throw null;
  }
}
