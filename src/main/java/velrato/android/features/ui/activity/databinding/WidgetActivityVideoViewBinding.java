/*
 * Binds the activity video layout: a RelativeLayout root with a FrameLayout container, a
 * YouTubePlayerView, two ImageViews, two views typed only as View, a SecondsCounter and a
 * BrandAwareLoader. The inflate overloads build the layout and pass its root to bind, which looks
 * up the eight children in field order. A binding is built only when all are present; otherwise
 * bind throws NullPointerException naming the first missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for widget_activity_video_view: the activity video with its still, overlays, start/pause button and countdown.
 */
public final class WidgetActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * The view under youtube_player_view must be a YouTubePlayerView; the typed assignment in bind
   * throws ClassCastException for any other class rather than the missing-view error.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView still;

  /**
   * Typed as plain View, so bind accepts any view class under video_overlay; callers can only use
   * View methods on it without a cast.
   */
  @NonNull
  public final View videoOverlay;

  @NonNull
  public final View videoClickOverlay;

  @NonNull
  public final ImageView buttonStartPause;

  @NonNull
  public final SecondsCounter countdown;

  @NonNull
  public final BrandAwareLoader loader;

  private WidgetActivityVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout playerContainer, @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView still, @NonNull View videoOverlay, @NonNull View videoClickOverlay, @NonNull ImageView buttonStartPause, @NonNull SecondsCounter countdown, @NonNull BrandAwareLoader loader) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.youtubePlayerView = youtubePlayerView;
    this.still = still;
    this.videoOverlay = videoOverlay;
    this.videoClickOverlay = videoClickOverlay;
    this.buttonStartPause = buttonStartPause;
    this.countdown = countdown;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root proper layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.widget_activity_video_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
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
    // player_container is checked before youtube_player_view, and loader last; with id reassigned
    // ahead of every lookup, a layout lacking both still and loader reports still, the earlier
    // one.
    missingId: {
      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.still;
      ImageView still = ViewBindings.findChildViewById(rootView, id);
      if (still == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      View videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.video_click_overlay;
      View videoClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoClickOverlay == null) {
        break missingId;
      }

      id = R.id.button_start_pause;
      ImageView buttonStartPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartPause == null) {
        break missingId;
      }

      id = R.id.countdown;
      SecondsCounter countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; only the RelativeLayout cast of the root can still
      // fail.
      return new WidgetActivityVideoViewBinding((RelativeLayout) rootView, playerContainer, youtubePlayerView, still, videoOverlay, videoClickOverlay, buttonStartPause, countdown, loader);
    }
    // Converts the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
