/*
 * Serves as the Dagger factory for CalendarDayPageInteractor, which takes no constructor
 * arguments: get() creates the interactor, drops the reference and throws null, so every call ends
 * in a NullPointerException rather than a result.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalendarDayPageInteractor_Factory
    implements Factory<CalendarDayPageInteractor> {
  @Override
  public CalendarDayPageInteractor get() {
    // Construction happens, but providing an instance always fails.
    new CalendarDayPageInteractor();
    throw null;
  }
}
