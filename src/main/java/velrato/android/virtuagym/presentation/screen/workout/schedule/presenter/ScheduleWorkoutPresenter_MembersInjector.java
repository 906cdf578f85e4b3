/*
 * Dagger members injector for ScheduleWorkoutPresenter; injectMembers assigns no fields, so a
 * presenter passed to it is left exactly as constructed.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleWorkoutPresenter_MembersInjector implements MembersInjector<ScheduleWorkoutPresenter> {
  @Override
  public void injectMembers(ScheduleWorkoutPresenter instance) {
  }
}
