package velrato.android.features.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent;

/**
 * View binding for the device connection bottom sheet fragment. It wraps the custom content view
 * inside a ConstraintLayout root.
 */
public final class FragmentDeviceConnectionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeviceConnectionBottomSheetContent bottomSheetContent;

  public FragmentDeviceConnectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceConnectionBottomSheetContent bottomSheetContent) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
  }

  /**
   * Returns the outer ConstraintLayout rather than the bottom sheet content view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
