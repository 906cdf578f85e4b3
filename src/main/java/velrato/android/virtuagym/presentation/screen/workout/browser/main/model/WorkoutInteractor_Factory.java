/*
 * Dagger-generated Factory for WorkoutInteractor that holds no providers, so get() calls the
 * no-argument constructor with nothing to pass to it.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model;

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
public final class WorkoutInteractor_Factory implements Factory<WorkoutInteractor> {
  @Override
  public WorkoutInteractor get() {
    new WorkoutInteractor();
    throw null;
  }
}
