package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.SquareImageView;

/**
 * Views of one equipment list row, with a name, two square images and a divider. Construction is
 * left to the caller.
 */
public final class ViewHolderEquipmentListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final SquareImageView firstImage;

  @NonNull
  public final SquareImageView secondImage;

  @NonNull
  public final View divider;

  public ViewHolderEquipmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameLabel, @NonNull SquareImageView firstImage,
      @NonNull SquareImageView secondImage, @NonNull View divider) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
