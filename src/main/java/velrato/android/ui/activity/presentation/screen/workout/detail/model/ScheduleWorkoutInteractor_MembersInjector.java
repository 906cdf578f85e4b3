/*
 * Dagger members injector for ScheduleWorkoutInteractor; its injectMembers body is empty and does
 * not change the instance it is given.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScheduleWorkoutInteractor_MembersInjector implements MembersInjector<ScheduleWorkoutInteractor> {
  @Override
  public void injectMembers(ScheduleWorkoutInteractor instance) {
  }
}
