/*
 * Dagger factory for WorkoutDetailActivityItemRepository: get() constructs a repository with the
 * no-argument constructor and then throws a NullPointerException instead of returning the
 * repository.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkoutDetailActivityItemRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new WorkoutDetailActivityItemRepository();
    throw null;
  }
}
