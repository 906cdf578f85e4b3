/*
 * Dagger factory for CalendarPageBus: get calls the bus's no-argument constructor and returns the
 * result, so every call yields a separate, unshared bus instance.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalendarPageBus_Factory implements Factory {
  @Override
  public final Object get() {
    return new CalendarPageBus();
  }

  public static final class InstanceHolder {
    static {
      new CalendarPageBus_Factory();
    }
  }
}
