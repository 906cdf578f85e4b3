/*
 * Injector Dagger calls for ActivityVideoView. Its injectMembers body is empty, so no field of the
 * view is set.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityVideoView_MembersInjector
    implements MembersInjector<ActivityVideoView> {
  @Override
  public void injectMembers(ActivityVideoView instance) {
  }
}
