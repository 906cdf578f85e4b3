/*
 * Dagger Factory for ScheduleInteractor: get calls the no-argument constructor and keeps no
 * reference to the created interactor; the factory holds no fields.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ScheduleInteractor();
    // Never returns an instance; always throws a NullPointerException.
    throw null;
  }
}
