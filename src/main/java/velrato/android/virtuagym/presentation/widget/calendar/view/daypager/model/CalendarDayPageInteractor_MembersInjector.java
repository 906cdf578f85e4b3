/*
 * Implements Dagger member injection for CalendarDayPageInteractor: the empty injectMembers body
 * sets nothing on the instance and never dereferences it, so null is accepted.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarDayPageInteractor_MembersInjector
    implements MembersInjector<CalendarDayPageInteractor> {
  @Override
  public void injectMembers(CalendarDayPageInteractor instance) {
  }
}
