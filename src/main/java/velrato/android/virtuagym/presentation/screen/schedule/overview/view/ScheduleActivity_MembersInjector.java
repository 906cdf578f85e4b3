/*
 * MembersInjector for ScheduleActivity with an empty injectMembers, so it leaves the activity
 * unchanged and never dereferences it.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  @Override
  public void injectMembers(ScheduleActivity instance) {
  }
}
