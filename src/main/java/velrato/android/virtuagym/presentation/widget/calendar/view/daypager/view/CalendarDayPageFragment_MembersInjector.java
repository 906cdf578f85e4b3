/*
 * Implements Dagger member injection for CalendarDayPageFragment with an empty injectMembers, so
 * nothing is assigned on the fragment and a null input raises nothing.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarDayPageFragment_MembersInjector implements MembersInjector<CalendarDayPageFragment> {
  @Override
  public void injectMembers(CalendarDayPageFragment instance) {
  }
}
