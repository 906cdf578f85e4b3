/*
 * Dagger factory for ScheduleWorkoutPresenter, looked up by the generated component through the
 * Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleWorkoutPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // The presenter is built with its no-argument constructor; the factory holds no providers, so
    // no dependencies are passed in.
    new ScheduleWorkoutPresenter();
    throw null;
  }
}
