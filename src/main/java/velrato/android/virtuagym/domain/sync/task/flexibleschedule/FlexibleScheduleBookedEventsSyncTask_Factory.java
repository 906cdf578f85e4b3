/*
 * Dagger-generated factory with no state. Each get() returns a separate
 * FlexibleScheduleBookedEventsSyncTask from its no-argument constructor, so no task is reused
 * across calls.
 */
package velrato.android.virtuagym.domain.sync.task.flexibleschedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexibleScheduleBookedEventsSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    return new FlexibleScheduleBookedEventsSyncTask();
  }
}
