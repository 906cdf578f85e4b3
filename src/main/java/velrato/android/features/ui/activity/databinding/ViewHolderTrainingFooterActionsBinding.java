package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * Footer row made of a flat button and an image inside a ConstraintLayout root.
 */
public final class ViewHolderTrainingFooterActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareFlatButton button;

  @NonNull
  public final BrandAwareImageView image;

  public ViewHolderTrainingFooterActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareFlatButton button, @NonNull BrandAwareImageView image) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
