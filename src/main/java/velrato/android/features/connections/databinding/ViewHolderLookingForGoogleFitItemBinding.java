package velrato.android.features.connections.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

/**
 * Holds the views of the row that shows a message about Google Fit.
 */
public final class ViewHolderLookingForGoogleFitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView message;

  /**
   * The root is a ConstraintLayout that contains the message view.
   */
  public ViewHolderLookingForGoogleFitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
