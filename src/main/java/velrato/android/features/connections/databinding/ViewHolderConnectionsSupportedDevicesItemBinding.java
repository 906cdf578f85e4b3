package velrato.android.features.connections.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

/**
 * Holds the views of one supported device row, which shows only a name.
 */
public final class ViewHolderConnectionsSupportedDevicesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView name;

  /**
   * The root is a ConstraintLayout that contains the name view.
   */
  public ViewHolderConnectionsSupportedDevicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
