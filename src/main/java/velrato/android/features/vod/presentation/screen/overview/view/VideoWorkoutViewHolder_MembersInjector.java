/*
 * Implements Dagger's MembersInjector for VideoWorkoutViewHolder; injectMembers has an empty body,
 * so the given view holder is neither read nor modified.
 */
package velrato.android.features.vod.presentation.screen.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutViewHolder_MembersInjector implements MembersInjector<VideoWorkoutViewHolder> {
  @Override
  public void injectMembers(VideoWorkoutViewHolder instance) {
    // Do Nothing
  }
}
