/*
 * Dagger-generated Factory for WorkoutCollectionRetrieveInteractor that holds no providers, so
 * get() calls the no-argument constructor and has no dependencies to pass to it.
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
public final class WorkoutCollectionRetrieveInteractor_Factory implements Factory<WorkoutCollectionRetrieveInteractor> {
  @Override
  public WorkoutCollectionRetrieveInteractor get() {
    new WorkoutCollectionRetrieveInteractor();
    throw null;
  }
}
