/*
 * Implements Dagger's MembersInjector for VideoWorkoutCollectionWidget with an empty injectMembers
 * body, so the passed widget is neither read nor modified.
 */
package velrato.android.features.vod.presentation.widget.videocollection.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoWorkoutCollectionWidget_MembersInjector implements MembersInjector<VideoWorkoutCollectionWidget> {
  @Override
  public void injectMembers(VideoWorkoutCollectionWidget instance) {
    // Do Nothing
  }
}
