/*
 * Implements Dagger's MembersInjector for VideoWorkoutCollectionPresenter with an empty
 * injectMembers body, so the passed instance is neither read nor modified.
 */
package velrato.android.features.vod.presentation.widget.videocollection.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutCollectionPresenter_MembersInjector implements MembersInjector<VideoWorkoutCollectionPresenter> {
  @Override
  public void injectMembers(VideoWorkoutCollectionPresenter instance) {
    // Do Nothing
  }
}
