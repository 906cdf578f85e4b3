/*
 * Binds a FrameLayout root holding a YouTubePlayerView, an ImageView and a BrandAwareLoader, all
 * looked up by id. Both inflate overloads end in bind, which constructs the binding only when the
 * three children were found and otherwise throws NullPointerException naming the first missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the YouTube video widget: the player, the thumbnail shown until it plays and a loader.
 */
public final class WidgetYoutubeVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the youtube_player_view id with WidgetActivityVideoViewBinding; in both, the view must
   * be a YouTubePlayerView for the typed assignment in bind to succeed.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The loader id is also used by WidgetActivityVideoViewBinding; each binding searches only below
   * its own root.
   */
  @NonNull
  public final BrandAwareLoader loader;

  private WidgetYoutubeVideoViewBinding(@NonNull FrameLayout rootView, @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView thumbnail, @NonNull BrandAwareLoader loader) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
    this.thumbnail = thumbnail;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetYoutubeVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetYoutubeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds the root's layout params; attachToRoot false keeps the return value the
    // FrameLayout root that bind casts.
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
    // Order is player, thumbnail, loader; if the thumbnail is missing the loader is never searched
    // and the message names thumbnail.
    missingId: {
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The FrameLayout cast of the root follows the lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new WidgetYoutubeVideoViewBinding((FrameLayout) rootView, youtubePlayerView, thumbnail, loader);
    }
    // Looks up the readable name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
