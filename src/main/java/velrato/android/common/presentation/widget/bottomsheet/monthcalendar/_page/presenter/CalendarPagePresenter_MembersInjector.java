/*
 * Meets Dagger's MembersInjector contract for CalendarPagePresenter with an empty injectMembers,
 * so calling it on any instance, even null, has no effect at all.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CalendarPagePresenter_MembersInjector implements MembersInjector<CalendarPagePresenter> {
  /**
   * Sets no fields: the components fill CalendarPagePresenter's fields themselves.
   */
  @Override
  public void injectMembers(CalendarPagePresenter instance) {
  }
}
