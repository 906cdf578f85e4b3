/*
 * Meets Dagger's MembersInjector contract for CalendarDayViewHolder with an empty injectMembers,
 * so calling it on any instance, even null, has no effect at all.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CalendarDayViewHolder_MembersInjector implements MembersInjector<CalendarDayViewHolder> {
  /**
   * Sets no fields: the components fill CalendarDayViewHolder's fields themselves.
   */
  @Override
  public void injectMembers(CalendarDayViewHolder instance) {
  }
}
