package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static WidgetActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.seconds_counter;
      SecondsCounter secondsCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondsCounter == null) {
        break missingId;
      }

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

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.you_tube_player_view;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      return new WidgetActivityVideoViewBinding((RelativeLayout) rootView, playerContainer, secondsCounter, loader, imageView, overlayView, shadowView, youTubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
