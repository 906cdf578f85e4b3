package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

/**
 * Holds a ConstraintLayout root and its moreText label. It is built only through the constructor,
 * since no inflate method is shown.
 */
public final class ViewHolderActivityListSearchMoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView moreText;

  public ViewHolderActivityListSearchMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView moreText) {
    this.rootView = rootView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
