/*
 * Implements Dagger member injection for CalendarDayPagePagePresenter through an injectMembers
 * that contains no code, so the presenter keeps its state and a null instance passes silently.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarDayPagePagePresenter_MembersInjector
    implements MembersInjector<CalendarDayPagePagePresenter> {
  @Override
  public void injectMembers(CalendarDayPagePagePresenter instance) {
  }
}
