/*
 * Dagger Factory for NotificationCleanTask: get() builds each task with the no-argument
 * constructor, so every injection point receives its own object and no dependencies are supplied
 * to it.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCleanTask_Factory implements Factory<NotificationCleanTask> {
  @Override
  public NotificationCleanTask get() {
    // Returns a new instance on each call.
    return new NotificationCleanTask();
  }
}
