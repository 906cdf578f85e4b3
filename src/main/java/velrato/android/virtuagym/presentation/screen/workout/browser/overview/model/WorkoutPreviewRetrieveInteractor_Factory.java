/*
 * Dagger-generated Factory that supplies WorkoutPreviewRetrieveInteractor by calling its
 * no-argument constructor, so each get() call returns a new instance.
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
public final class WorkoutPreviewRetrieveInteractor_Factory implements Factory<WorkoutPreviewRetrieveInteractor> {
  @Override
  public WorkoutPreviewRetrieveInteractor get() {
    // A new object is built on each call, since the factory caches nothing.
    return new WorkoutPreviewRetrieveInteractor();
  }
}
