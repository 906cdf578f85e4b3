/*
 * Dagger factory for ActivityCalendarPageBus; get builds and returns a new bus on every call,
 * while the nested holder keeps one shared instance of the factory itself.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCalendarPageBus_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityCalendarPageBus();
  }

  // INSTANCE is created when this holder class is first initialized, which the JVM does once and
  // only on first access, so the shared factory costs nothing until used.
  public static final class InstanceHolder {
    private static final ActivityCalendarPageBus_Factory INSTANCE = new ActivityCalendarPageBus_Factory();
  }
}
