/*
 * Wraps the widget_stream_video_image_view layout in typed fields: three image views for an image
 * thumbnail, a video thumbnail and a play button, held with the ConstraintLayout root. Both
 * inflate overloads funnel into bind. bind checks the children in the order image_thumbnail,
 * video_thumbnail, button_play and stops at the first one absent, so the error names only that
 * first missing id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_stream_video_image_view (screens2): the views that its users look up.
 */
public final class WidgetStreamVideoImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ImageView buttonPlay;

  public WidgetStreamVideoImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageThumbnail, @NonNull ImageView videoThumbnail, @NonNull ImageView buttonPlay) {
    this.rootView = rootView;
    this.imageThumbnail = imageThumbnail;
    this.videoThumbnail = videoThumbnail;
    this.buttonPlay = buttonPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStreamVideoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root takes no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStreamVideoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, because inflating attached would make
    // inflate return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.widget_stream_video_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStreamVideoImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each child is looked up under rootView by id. Any null breaks to the shared error path with
    // id left at the lookup that failed.
    missingId: {
      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }
      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }
      id = R.id.button_play;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so none of the public fields is null on a
      // binding built here.
      return new WidgetStreamVideoImageViewBinding((ConstraintLayout) rootView, imageThumbnail, videoThumbnail, buttonPlay);
    }
    // The message carries the resource name of the first id not found; later ids are not checked
    // once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
