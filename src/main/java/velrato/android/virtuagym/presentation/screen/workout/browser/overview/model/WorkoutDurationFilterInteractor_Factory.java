/*
 * Dagger-generated Factory for WorkoutDurationFilterInteractor that keeps no providers, so get()
 * calls the no-argument constructor and has no dependencies to supply.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutDurationFilterInteractor_Factory implements Factory<WorkoutDurationFilterInteractor> {
  @Override
  public WorkoutDurationFilterInteractor get() {
    new WorkoutDurationFilterInteractor();
    throw null;
  }
}
