package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

/**
 * Binds the YouTube video view. A loader and an overlay sit beside the player inside a
 * ConstraintLayout root.
 */
public final class WidgetYoutubeVideoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * The loader, image, overlay and player follow the root in this order. Only overlayView is a
   * plain View.
   */
  public WidgetYoutubeVideoViewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull BrandAwareLoader loader,
                                       @NonNull ImageView imageView, @NonNull View overlayView,
                                       @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.youTubePlayerView = youTubePlayerView;
  }

  /**
   * Returns the ConstraintLayout root that contains the player and its overlay.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
