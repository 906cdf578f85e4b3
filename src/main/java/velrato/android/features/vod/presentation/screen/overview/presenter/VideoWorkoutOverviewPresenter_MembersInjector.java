/*
 * Implements Dagger's MembersInjector for VideoWorkoutOverviewPresenter with an empty
 * injectMembers body, so the passed instance is neither read nor modified.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutOverviewPresenter_MembersInjector implements MembersInjector<VideoWorkoutOverviewPresenter> {
  @Override
  public void injectMembers(VideoWorkoutOverviewPresenter instance) {
    // Do Nothing
  }
}
