package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Binds the muscle group selector. A ViewAnimator switches between children, and the front, back
 * and detail images are separate references.
 */
public final class WidgetSelectMusclegroupsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final BrandAwareImageView frontImage;

  @NonNull
  public final BrandAwareImageView backImage;

  @NonNull
  public final BrandAwareImageView detailImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * frontImage, backImage and detailImage share one type. The order given here decides which field
   * each view lands in.
   */
  public WidgetSelectMusclegroupsBinding(@NonNull FrameLayout rootView,
                                         @NonNull ViewAnimator animator,
                                         @NonNull BrandAwareImageView frontImage,
                                         @NonNull BrandAwareImageView backImage,
                                         @NonNull BrandAwareImageView detailImage, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.animator = animator;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.detailImage = detailImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectMusclegroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectMusclegroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_select_musclegroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectMusclegroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.front_image;
      BrandAwareImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.back_image;
      BrandAwareImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.detail_image;
      BrandAwareImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new WidgetSelectMusclegroupsBinding((FrameLayout) rootView, animator, frontImage, backImage, detailImage, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
