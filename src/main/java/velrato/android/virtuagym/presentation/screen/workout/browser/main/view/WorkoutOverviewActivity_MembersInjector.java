/*
 * Dagger-generated MembersInjector for WorkoutOverviewActivity; injectMembers has an empty body,
 * so calling it leaves the activity unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutOverviewActivity_MembersInjector implements MembersInjector<WorkoutOverviewActivity> {
  @Override
  public void injectMembers(WorkoutOverviewActivity instance) {
  }
}
