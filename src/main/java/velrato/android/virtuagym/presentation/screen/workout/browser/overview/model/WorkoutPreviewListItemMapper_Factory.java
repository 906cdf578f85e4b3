/*
 * Dagger-generated Factory for WorkoutPreviewListItemMapper that keeps no providers, so get()
 * calls the mapper's no-argument constructor without passing any dependencies.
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
public final class WorkoutPreviewListItemMapper_Factory implements Factory<WorkoutPreviewListItemMapper> {
  @Override
  public WorkoutPreviewListItemMapper get() {
    new WorkoutPreviewListItemMapper();
    throw null;
  }
}
