/*
 * Serves as the Dagger factory for CalendarDayPagePagePresenter and needs no providers: get()
 * constructs the presenter through its no-argument constructor, ignores it and executes throw
 * null, which Java reports as a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarDayPagePagePresenter_Factory
    implements Factory<CalendarDayPagePagePresenter> {
  @Override
  public CalendarDayPagePagePresenter get() {
    // Construction happens, but providing an instance always fails.
    new CalendarDayPagePagePresenter();
    throw null;
  }
}
