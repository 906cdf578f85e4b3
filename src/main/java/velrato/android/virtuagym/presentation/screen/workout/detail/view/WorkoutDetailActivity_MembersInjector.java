/*
 * Dagger-generated MembersInjector for WorkoutDetailActivity; the injectMembers body is empty, so
 * calling it leaves the activity unchanged.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkoutDetailActivity_MembersInjector implements MembersInjector<WorkoutDetailActivity> {
  @Override
  public void injectMembers(WorkoutDetailActivity instance) {
  }
}
