/*
 * Dagger factory for ActivityCalendarDayItemRepository; get returns a fresh repository on every
 * call with no dependencies, so repeated calls never return the same object.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityCalendarDayItemRepository_Factory implements Factory {
  @Override
  public final Object get() {
    return new ActivityCalendarDayItemRepository();
  }
}
