/*
 * Dagger members injector for MonthCalendarBottomSheetContent; injectMembers does nothing, so the
 * content object receives no injected fields and keeps its constructed state.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonthCalendarBottomSheetContent_MembersInjector implements MembersInjector<MonthCalendarBottomSheetContent> {
  @Override
  public void injectMembers(MonthCalendarBottomSheetContent instance) {
  }
}
