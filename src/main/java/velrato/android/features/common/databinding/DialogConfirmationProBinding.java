package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.GradientButton;

/**
 * Binds the pro confirmation dialog, where a GradientButton sits outside contentLayout.
 */
public final class DialogConfirmationProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GradientButton confirmButton;

  /**
   * The root and contentLayout are both ConstraintLayout, so swapping them compiles but binds the
   * wrong view.
   */
  public DialogConfirmationProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GradientButton confirmButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
