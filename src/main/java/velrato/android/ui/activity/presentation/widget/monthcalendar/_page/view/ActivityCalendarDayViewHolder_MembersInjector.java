/*
 * Dagger members injector for ActivityCalendarDayViewHolder; injectMembers has no body statements,
 * so the view holder passed to it keeps whatever state construction gave it.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCalendarDayViewHolder_MembersInjector implements MembersInjector<ActivityCalendarDayViewHolder> {
  @Override
  public void injectMembers(ActivityCalendarDayViewHolder instance) {
  }
}
