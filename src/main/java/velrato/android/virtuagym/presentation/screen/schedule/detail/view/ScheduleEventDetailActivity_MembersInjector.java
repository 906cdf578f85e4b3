/*
 * MembersInjector for ScheduleEventDetailActivity with an empty injectMembers, so it sets nothing
 * on the activity and never dereferences it, null included.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleEventDetailActivity_MembersInjector implements MembersInjector<ScheduleEventDetailActivity> {
  @Override
  public void injectMembers(ScheduleEventDetailActivity instance) {
  }
}
