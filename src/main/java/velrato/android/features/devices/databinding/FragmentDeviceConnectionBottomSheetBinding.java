/*
 * Binds the fragment_device_connection_bottom_sheet layout, whose ConstraintLayout root holds one
 * DeviceConnectionBottomSheetContent under R.id.bottom_sheet_content. Fields and constructor are
 * public, and getRoot returns the root typed as View. bind throws with the resource name of
 * bottom_sheet_content if that child is missing. It throws ClassCastException if the root is not a
 * ConstraintLayout or the child is not that content class.
 */
package velrato.android.features.devices.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent;

public final class FragmentDeviceConnectionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The custom content view. It is found by the id bottom_sheet_content, which does not match the
   * field name.
   */
  @NonNull
  public final DeviceConnectionBottomSheetContent content;

  public FragmentDeviceConnectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceConnectionBottomSheetContent content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; addView runs only when attachToParent is true, and
    // then a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_connection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_sheet_content;
      DeviceConnectionBottomSheetContent content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after the content child was found.
      return new FragmentDeviceConnectionBottomSheetBinding((ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
