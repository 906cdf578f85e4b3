/*
 * Dagger members injector for ActivityCalendarPageFragment; injectMembers is empty, so the
 * fragment receives no injected fields and the argument is ignored.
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
public final class ActivityCalendarPageFragment_MembersInjector implements MembersInjector<ActivityCalendarPageFragment> {
  @Override
  public void injectMembers(ActivityCalendarPageFragment instance) {
  }
}
