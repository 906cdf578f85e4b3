/*
 * MembersInjector for SchedulePresenter whose injectMembers is empty: no field is set, the
 * instance is never read, and null is accepted.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  @Override
  public void injectMembers(SchedulePresenter instance) {
  }
}
