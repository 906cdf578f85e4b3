/*
 * Dagger members injector for MonthCalendarBottomSheetFragment; injectMembers has an empty body,
 * so the fragment gets no fields written and its argument is never read.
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
public final class MonthCalendarBottomSheetFragment_MembersInjector implements MembersInjector<MonthCalendarBottomSheetFragment> {
  @Override
  public void injectMembers(MonthCalendarBottomSheetFragment instance) {
  }
}
