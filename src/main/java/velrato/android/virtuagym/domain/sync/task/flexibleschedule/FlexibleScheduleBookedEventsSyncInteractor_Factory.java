/*
 * Dagger-generated factory whose get() returns a new FlexibleScheduleBookedEventsSyncInteractor on
 * every call. The nested InstanceHolder constructs one factory in its static initializer, which
 * runs once, when that class is first initialized.
 */
package velrato.android.virtuagym.domain.sync.task.flexibleschedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexibleScheduleBookedEventsSyncInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new FlexibleScheduleBookedEventsSyncInteractor();
  }

  public static final class InstanceHolder {
    static {
      new FlexibleScheduleBookedEventsSyncInteractor_Factory();
    }
  }
}
