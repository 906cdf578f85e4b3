/*
 * MembersInjector for ScheduleDayPresenter whose injectMembers body is empty, so it assigns no
 * fields and never reads the instance, null included.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleDayPresenter_MembersInjector implements MembersInjector<ScheduleDayPresenter> {
  @Override
  public void injectMembers(ScheduleDayPresenter instance) {
  }
}
