/*
 * Implements Dagger member injection for CalendarWidget with an empty injectMembers, which leaves
 * the widget as it was and tolerates a null argument.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarWidget_MembersInjector implements MembersInjector<CalendarWidget> {
  @Override
  public void injectMembers(CalendarWidget instance) {
  }
}
