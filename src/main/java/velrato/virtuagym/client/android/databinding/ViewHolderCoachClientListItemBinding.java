package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.RoundedImageView;

/**
 * Holds the views of one coach client row. Five of its fields are TextViews or ImageViews that the
 * compiler cannot tell apart.
 */
public final class ViewHolderCoachClientListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BrandAwareCheckBox checkBox;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * Assigns in parameter order. titleText, subtitleText, detailText and badgeText are all
   * TextViews, and leadingIcon and trailingIcon are both ImageViews, so a reordered argument list
   * would compile but bind the wrong views.
   */
  public ViewHolderCoachClientListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull BrandAwareCheckBox checkBox,
      @NonNull TextView detailText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView badgeText, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.detailText = detailText;
    this.avatarImage = avatarImage;
    this.badgeText = badgeText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
