package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

/**
 * Typed holder for the empty state: an icon, an image, a title and a message.
 */
public final class WidgetNoContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RoundedCornersImageView emptyImage;

    @NonNull
    public final TextView message;

    @NonNull
    public final BrandAwareTextView title;

    /**
     * Title comes before message in the arguments, though the fields declare message first.
     */
    public WidgetNoContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView emptyIcon,
            @NonNull RoundedCornersImageView emptyImage,
            @NonNull BrandAwareTextView title,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyImage = emptyImage;
        this.title = title;
        this.message = message;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static WidgetNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_image;
      RoundedCornersImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.title;
      BrandAwareTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new WidgetNoContentBinding((ConstraintLayout) rootView, emptyIcon, emptyImage, title, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
