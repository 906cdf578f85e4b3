/*
 * Implements Dagger member injection for CalendarWidgetInteractor with an empty injectMembers, so
 * the interactor is left unchanged and even a null argument causes no error.
 */
package velrato.android.virtuagym.presentation.widget.calendar.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarWidgetInteractor_MembersInjector implements MembersInjector<CalendarWidgetInteractor> {
  @Override
  public void injectMembers(CalendarWidgetInteractor instance) {
  }
}
