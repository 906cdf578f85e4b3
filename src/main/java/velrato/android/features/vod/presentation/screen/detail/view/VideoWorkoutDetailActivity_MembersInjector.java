/*
 * Implements Dagger's MembersInjector for VideoWorkoutDetailActivity; injectMembers has an empty
 * body, so the given activity is neither read nor modified.
 */
package velrato.android.features.vod.presentation.screen.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutDetailActivity_MembersInjector implements MembersInjector<VideoWorkoutDetailActivity> {
  @Override
  public void injectMembers(VideoWorkoutDetailActivity instance) {
    // Do Nothing
  }
}
