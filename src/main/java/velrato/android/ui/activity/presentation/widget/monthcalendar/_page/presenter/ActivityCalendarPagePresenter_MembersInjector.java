/*
 * Dagger members injector for ActivityCalendarPagePresenter; injectMembers does not read or change
 * the presenter it receives, so injection adds nothing after construction.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCalendarPagePresenter_MembersInjector implements MembersInjector<ActivityCalendarPagePresenter> {
  @Override
  public void injectMembers(ActivityCalendarPagePresenter instance) {
  }
}
