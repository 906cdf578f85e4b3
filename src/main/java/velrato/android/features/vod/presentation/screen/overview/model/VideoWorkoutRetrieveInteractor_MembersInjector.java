/*
 * Implements Dagger's MembersInjector for VideoWorkoutRetrieveInteractor with an empty
 * injectMembers body, so the passed instance is neither read nor modified.
 */
package velrato.android.features.vod.presentation.screen.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutRetrieveInteractor_MembersInjector implements MembersInjector<VideoWorkoutRetrieveInteractor> {
  @Override
  public void injectMembers(VideoWorkoutRetrieveInteractor instance) {
    // Do Nothing
  }
}
