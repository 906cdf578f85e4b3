package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;

/**
 * Binds the video view layout. It holds both a plain player container and a YouTube player view,
 * plus a loader, image and overlay.
 */
public final class WidgetActivityVideoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SecondsCounter secondsCounter;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * The parameters are positional. overlayView and shadowView are both plain View, and the
   * compiler cannot catch them being swapped.
   */
  public WidgetActivityVideoViewBinding(@NonNull RelativeLayout rootView,
                                        @NonNull FrameLayout playerContainer,
                                        @NonNull SecondsCounter secondsCounter,
                                        @NonNull BrandAwareLoader loader, @NonNull ImageView imageView,
                                        @NonNull View overlayView, @NonNull View shadowView,
                                        @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.secondsCounter = secondsCounter;
    this.loader = loader;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
    this.youTubePlayerView = youTubePlayerView;
  }

  /**
   * Returns the RelativeLayout passed first to the constructor. It contains every other bound
   * view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
