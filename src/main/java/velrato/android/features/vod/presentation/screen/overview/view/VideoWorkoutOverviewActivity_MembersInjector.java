/*
 * Implements Dagger's MembersInjector for VideoWorkoutOverviewActivity; injectMembers has an empty
 * body, so the given activity is neither read nor modified.
 */
package velrato.android.features.vod.presentation.screen.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutOverviewActivity_MembersInjector implements MembersInjector<VideoWorkoutOverviewActivity> {
  @Override
  public void injectMembers(VideoWorkoutOverviewActivity instance) {
    // Do Nothing
  }
}
