/*
 * Dagger members injector for ActivityCalendarDayItemRepository; injectMembers is empty, so the
 * repository passed in gets no fields assigned and is left as constructed.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCalendarDayItemRepository_MembersInjector implements MembersInjector<ActivityCalendarDayItemRepository> {
  @Override
  public void injectMembers(ActivityCalendarDayItemRepository instance) {
  }
}
