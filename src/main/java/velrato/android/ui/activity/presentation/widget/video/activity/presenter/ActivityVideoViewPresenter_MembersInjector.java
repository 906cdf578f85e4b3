/*
 * Dagger members injector for ActivityVideoViewPresenter. injectMembers writes nothing, so the
 * presenter's fields keep whatever values its constructor assigned.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityVideoViewPresenter_MembersInjector
    implements MembersInjector<ActivityVideoViewPresenter> {
  @Override
  public void injectMembers(ActivityVideoViewPresenter instance) {
  }
}
