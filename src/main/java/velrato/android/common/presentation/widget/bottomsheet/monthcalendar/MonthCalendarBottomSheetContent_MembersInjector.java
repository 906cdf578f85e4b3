/*
 * Meets Dagger's MembersInjector contract for MonthCalendarBottomSheetContent with an empty
 * injectMembers, so calling it on any instance, even null, has no effect at all.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MonthCalendarBottomSheetContent_MembersInjector implements MembersInjector<MonthCalendarBottomSheetContent> {
  /**
   * Sets no fields: the components fill MonthCalendarBottomSheetContent's fields themselves.
   */
  @Override
  public void injectMembers(MonthCalendarBottomSheetContent instance) {
  }
}
