/*
 * MembersInjector for ScheduleFilterInteractor; injectMembers is empty, so it changes no field of
 * the instance and accepts null without failing.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleFilterInteractor_MembersInjector implements MembersInjector<ScheduleFilterInteractor> {
  @Override
  public void injectMembers(ScheduleFilterInteractor instance) {
  }
}
