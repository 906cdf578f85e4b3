/*
 * Dagger members injector for ScheduleWorkoutActivity; injectMembers assigns no fields, so the
 * activity receives nothing from this class when injected.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleWorkoutActivity_MembersInjector implements MembersInjector<ScheduleWorkoutActivity> {
  @Override
  public void injectMembers(ScheduleWorkoutActivity instance) {
  }
}
