/*
 * Implements Dagger member injection for CalendarWidgetPresenter through an injectMembers with no
 * statements, so nothing on the presenter changes and a null input does not throw.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarWidgetPresenter_MembersInjector implements MembersInjector<CalendarWidgetPresenter> {
  @Override
  public void injectMembers(CalendarWidgetPresenter instance) {
  }
}
