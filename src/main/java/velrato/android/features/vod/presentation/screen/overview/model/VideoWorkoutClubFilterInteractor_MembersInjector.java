/*
 * Implements Dagger's MembersInjector for VideoWorkoutClubFilterInteractor with an empty
 * injectMembers body, so the passed instance is neither read nor modified.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutClubFilterInteractor_MembersInjector implements MembersInjector<VideoWorkoutClubFilterInteractor> {
  @Override
  public void injectMembers(VideoWorkoutClubFilterInteractor instance) {
    // Do Nothing
  }
}
