/*
 * Serves as the Dagger factory for CalendarWidgetPresenter, which has no dependencies: get() runs
 * the no-argument constructor, discards the result and ends in throw null, which surfaces as a
 * NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarWidgetPresenter_Factory implements Factory<CalendarWidgetPresenter> {
  @Override
  public CalendarWidgetPresenter get() {
    // Construction happens, but providing an instance always fails.
    new CalendarWidgetPresenter();
    throw null;
  }
}
