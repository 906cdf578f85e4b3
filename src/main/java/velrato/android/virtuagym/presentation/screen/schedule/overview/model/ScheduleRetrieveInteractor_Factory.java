/*
 * Dagger Factory for ScheduleRetrieveInteractor: get invokes the interactor's no-argument
 * constructor and keeps no reference to it; the factory carries no state from one call to the
 * next.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleRetrieveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ScheduleRetrieveInteractor();
    // Never returns an instance; always throws a NullPointerException.
    throw null;
  }
}
