/*
 * Implements Dagger member injection for CalendarActionsBottomSheetFragment with an empty
 * injectMembers body, so the fragment is not modified and passing null raises no exception.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalendarActionsBottomSheetFragment_MembersInjector implements MembersInjector<CalendarActionsBottomSheetFragment> {
  @Override
  public void injectMembers(CalendarActionsBottomSheetFragment instance) {
  }
}
