/*
 * Dagger Factory for UserHealthConnectCleanTask; get() calls the no-argument constructor on every
 * request, so each caller gets its own task with nothing injected.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserHealthConnectCleanTask_Factory implements Factory<UserHealthConnectCleanTask> {
  @Override
  public UserHealthConnectCleanTask get() {
    return new UserHealthConnectCleanTask();
  }
}
