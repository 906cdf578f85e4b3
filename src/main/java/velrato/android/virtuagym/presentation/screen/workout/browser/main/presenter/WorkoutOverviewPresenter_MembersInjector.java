/*
 * Dagger-generated MembersInjector for WorkoutOverviewPresenter; the injectMembers body is empty,
 * so calling it leaves the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutOverviewPresenter_MembersInjector implements MembersInjector<WorkoutOverviewPresenter> {
  @Override
  public void injectMembers(WorkoutOverviewPresenter instance) {
  }
}
