/*
 * Implements Dagger's MembersInjector for VideoWorkoutDetailPresenter with an empty injectMembers,
 * so the instance passed in is neither read nor changed.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutDetailPresenter_MembersInjector implements MembersInjector<VideoWorkoutDetailPresenter> {
  @Override
  public void injectMembers(VideoWorkoutDetailPresenter instance) {
    // Do Nothing
  }
}
