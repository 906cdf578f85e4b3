/*
 * Serves as the Dagger factory for CalendarWidgetInteractor and takes no providers: get() builds
 * an instance with the no-argument constructor, then throws null, raising a NullPointerException
 * instead of returning the instance.
 */
package velrato.android.virtuagym.presentation.widget.calendar.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarWidgetInteractor_Factory implements Factory<CalendarWidgetInteractor> {
  @Override
  public CalendarWidgetInteractor get() {
    // Construction happens, but providing an instance always fails.
    new CalendarWidgetInteractor();
    throw null;
  }
}
