/*
 * Meets Dagger's MembersInjector contract for CalendarPageFragment with an empty injectMembers, so
 * calling it on any instance, even null, has no effect.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CalendarPageFragment_MembersInjector implements MembersInjector<CalendarPageFragment> {
  /**
   * Sets no fields: the components fill CalendarPageFragment's fields themselves.
   */
  @Override
  public void injectMembers(CalendarPageFragment instance) {
  }
}
