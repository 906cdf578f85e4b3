/*
 * Dagger-generated MembersInjector for WorkoutDetailPresenter; injectMembers has an empty body, so
 * calling it leaves the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailPresenter_MembersInjector implements MembersInjector<WorkoutDetailPresenter> {
  @Override
  public void injectMembers(WorkoutDetailPresenter instance) {
  }
}
