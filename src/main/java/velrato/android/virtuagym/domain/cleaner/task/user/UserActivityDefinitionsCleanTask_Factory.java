/*
 * Dagger Factory for UserActivityDefinitionsCleanTask; each get() call makes a separate task
 * through the no-argument constructor, so no state is shared between provided instances.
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
public final class UserActivityDefinitionsCleanTask_Factory implements Factory<UserActivityDefinitionsCleanTask> {
  @Override
  public UserActivityDefinitionsCleanTask get() {
    return new UserActivityDefinitionsCleanTask();
  }

  // The static initializer runs once, when the JVM first initializes this holder class, and builds
  // one factory without keeping a reference to it.
  public static final class InstanceHolder {
    static {
      new UserActivityDefinitionsCleanTask_Factory();
    }
  }
}
