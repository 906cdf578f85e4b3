/*
 * Dagger factory for WorkoutFilterRetrieveInteractor, looked up by the generated component through
 * the Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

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
public final class WorkoutFilterRetrieveInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    // The interactor is built with its no-argument constructor; the factory holds no providers, so
    // no dependencies are passed in.
    new WorkoutFilterRetrieveInteractor();
    throw null;
  }
}
