/*
 * MembersInjector for ScheduleEventDetailPresenter whose injectMembers body is empty: it assigns
 * no fields and never reads the instance, so null is accepted.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleEventDetailPresenter_MembersInjector implements MembersInjector<ScheduleEventDetailPresenter> {
  @Override
  public void injectMembers(ScheduleEventDetailPresenter instance) {
  }
}
