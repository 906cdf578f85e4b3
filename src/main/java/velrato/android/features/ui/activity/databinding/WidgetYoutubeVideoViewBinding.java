package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static WidgetYoutubeVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetYoutubeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_youtube_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetYoutubeVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.you_tube_player_view;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      return new WidgetYoutubeVideoViewBinding((ConstraintLayout) rootView, loader, imageView, overlayView, youTubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
