package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;

/**
 * Holds the views of the YouTube player screen: a frame layout root and the video view it
 * contains.
 */
public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YoutubeVideoView videoView;

  public ActivityYoutubePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull YoutubeVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
