/*
 * Dagger Factory for ScheduleDayPresenter: get runs the presenter's no-argument constructor and
 * keeps no reference to the new object; the factory stores nothing between calls.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleDayPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ScheduleDayPresenter();
    // Never returns an instance; always throws a NullPointerException.
    throw null;
  }
}
