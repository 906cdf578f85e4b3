/*
 * Dagger factory for CalendarPagePresenter whose get method constructs a new CalendarPagePresenter
 * through its no-argument constructor, with no dependencies to supply.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalendarPagePresenter_Factory implements Factory {

  @Override
  public final Object get() {
    new CalendarPagePresenter();
    throw null;
  }
}
