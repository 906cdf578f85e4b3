package velrato.android.features.common.databinding;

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
}
