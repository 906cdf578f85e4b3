/*
 * Serves as the Dagger factory for CalendarActionsOptionAdapter, which has no dependencies: get()
 * returns a fresh adapter on every call, so two calls yield two distinct instances.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarActionsOptionAdapter_Factory implements Factory<CalendarActionsOptionAdapter> {
  @Override
  public CalendarActionsOptionAdapter get() {
    return new CalendarActionsOptionAdapter();
  }

  /**
   * Holds one shared factory instance, which the JVM creates only when this holder class is first
   * initialized.
   */
  public static final class InstanceHolder {
    private static final CalendarActionsOptionAdapter_Factory INSTANCE = new CalendarActionsOptionAdapter_Factory();
  }
}
