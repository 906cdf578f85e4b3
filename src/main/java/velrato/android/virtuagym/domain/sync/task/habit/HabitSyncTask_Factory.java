/*
 * Dagger-generated stateless factory. Each get() returns a new HabitSyncTask created by its
 * no-argument constructor.
 */
package velrato.android.virtuagym.domain.sync.task.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    return new HabitSyncTask();
  }
}
