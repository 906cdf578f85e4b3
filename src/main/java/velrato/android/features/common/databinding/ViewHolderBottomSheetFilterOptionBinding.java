package velrato.android.features.common.databinding;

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

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;

/**
 * Views of one filter option row. It carries a check box and a radio button side by side, so the
 * caller decides which one is shown. Construction is left to the caller.
 */
public final class ViewHolderBottomSheetFilterOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareImageView image;

  @NonNull
  public final BrandAwareCheckBox checkBox;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final BrandAwareRadioButtonView radioButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  public ViewHolderBottomSheetFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareImageView image, @NonNull BrandAwareCheckBox checkBox,
      @NonNull RoundedImageView roundedImage, @NonNull BrandAwareRadioButtonView radioButton,
      @NonNull ConstraintLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.checkBox = checkBox;
    this.roundedImage = roundedImage;
    this.radioButton = radioButton;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBottomSheetFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBottomSheetFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_bottom_sheet_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBottomSheetFilterOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      BrandAwareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.check_box;
      BrandAwareCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.rounded_image;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.radio_button;
      BrandAwareRadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewHolderBottomSheetFilterOptionBinding((ConstraintLayout) rootView, image, checkBox, roundedImage, radioButton, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
