package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Binds the training finished animation. It holds title and subtitle texts around a brand-aware
 * image.
 */
public final class WidgetTrainingFinishedAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BrandAwareImageView animationImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order differs from the field order. The two TextViews come first and the root
   * third. Callers must follow this order, not the field layout.
   */
  public WidgetTrainingFinishedAnimationBinding(@NonNull TextView titleText,
                                                @NonNull TextView subtitleText,
                                                @NonNull ConstraintLayout rootView,
                                                @NonNull BrandAwareImageView animationImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.animationImage = animationImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrainingFinishedAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrainingFinishedAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_training_finished_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrainingFinishedAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView = ViewBindings.findChildViewById(rootView, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.animation_image;
      BrandAwareImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      return new WidgetTrainingFinishedAnimationBinding((TextView) rootView, subtitleText, rootView, animationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
