/*
 * Dagger factory for ScheduleWorkoutInteractor: get() creates an instance with the no-argument
 * constructor and then throws a NullPointerException rather than returning it.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScheduleWorkoutInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    new ScheduleWorkoutInteractor();
    throw null;
  }
}
