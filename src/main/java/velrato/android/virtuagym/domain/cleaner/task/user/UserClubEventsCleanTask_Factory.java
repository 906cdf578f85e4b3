/*
 * Dagger Factory for UserClubEventsCleanTask; get() takes no inputs and calls the no-argument
 * constructor, so the provided task carries no injected dependencies.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserClubEventsCleanTask_Factory implements Factory<UserClubEventsCleanTask> {
  @Override
  public UserClubEventsCleanTask get() {
    // Returns a new task for each request.
    return new UserClubEventsCleanTask();
  }
}
