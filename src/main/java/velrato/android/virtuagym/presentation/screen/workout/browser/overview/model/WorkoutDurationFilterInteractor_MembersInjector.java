/*
 * Dagger-generated MembersInjector for WorkoutDurationFilterInteractor; injectMembers has an empty
 * body, so calling it leaves the interactor unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDurationFilterInteractor_MembersInjector implements MembersInjector<WorkoutDurationFilterInteractor> {
  @Override
  public void injectMembers(WorkoutDurationFilterInteractor instance) {
  }
}
