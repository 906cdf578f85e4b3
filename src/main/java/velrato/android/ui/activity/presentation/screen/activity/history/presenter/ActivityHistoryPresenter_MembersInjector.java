/*
 * Dagger members injector for ActivityHistoryPresenter; injectMembers has an empty body, so
 * calling it on any presenter changes nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityHistoryPresenter_MembersInjector implements MembersInjector<ActivityHistoryPresenter> {
  @Override
  public void injectMembers(ActivityHistoryPresenter instance) {

  }
}
