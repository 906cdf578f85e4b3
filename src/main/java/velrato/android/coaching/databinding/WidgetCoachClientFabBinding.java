package velrato.android.coaching.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage;
import velrato.android.common.presentation.widget.image.RoundedImageView;

/**
 * View binding for the coach client image button, holding the rounded image and two image views,
 * all non-null.
 */
public final class WidgetCoachClientFabBinding implements ViewBinding {
  @NonNull
  public final CoachSelectedClientImage rootView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  public WidgetCoachClientFabBinding(@NonNull CoachSelectedClientImage rootView,
      @NonNull RoundedImageView roundedImageView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.roundedImageView = roundedImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }

  /**
   * Returns the CoachSelectedClientImage root, which contains the other three views held by this
   * binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachClientFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachClientFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_coach_client_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachClientFabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rounded_image_view;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      return new WidgetCoachClientFabBinding((CoachSelectedClientImage) rootView, roundedImageView, firstImageView, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
