/*
 * Dagger members injector for WorkoutDetailActivityItemRepository; injectMembers has no
 * statements, so the repository passed in keeps whatever state it already had.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailActivityItemRepository_MembersInjector implements MembersInjector<WorkoutDetailActivityItemRepository> {
  @Override
  public void injectMembers(WorkoutDetailActivityItemRepository instance) {
  }
}
