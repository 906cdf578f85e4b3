/*
 * Members injector for YoutubeVideoView. injectMembers is empty, so no dependency reaches the view
 * through it.
 */
package velrato.android.ui.activity.presentation.widget.video.youtube.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class YoutubeVideoView_MembersInjector
    implements MembersInjector<YoutubeVideoView> {
  @Override
  public void injectMembers(YoutubeVideoView instance) {
  }
}
