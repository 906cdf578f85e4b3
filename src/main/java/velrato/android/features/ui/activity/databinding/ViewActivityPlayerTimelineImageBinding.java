package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no separate root field; the first image doubles as the root.
 */
public final class ViewActivityPlayerTimelineImageBinding implements ViewBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public ViewActivityPlayerTimelineImageBinding(
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * Returns firstImage, so secondImage is not the view handed back as the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return firstImage;
    }

  @NonNull
  public static ViewActivityPlayerTimelineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityPlayerTimelineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_activity_player_timeline_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityPlayerTimelineImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.second_image;
      // The layout is a single ImageView (an ImageView holds no children): it is both images.
      ImageView secondImage = rootView.getId() == id ? (ImageView) rootView : ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ViewActivityPlayerTimelineImageBinding((ImageView) rootView, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
