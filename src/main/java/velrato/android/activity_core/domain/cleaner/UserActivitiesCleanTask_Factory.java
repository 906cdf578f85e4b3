/*
 * Dagger Factory for UserActivitiesCleanTask; get, typed as Object by the raw Factory interface,
 * calls the task's no-argument constructor.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserActivitiesCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    new UserActivitiesCleanTask();
    throw null;
  }
}
