/*
 * Binds the dialog_limited_login_device_picker layout to a RecyclerView list and a status
 * TextView. The inflate overloads create the root and pass it to bind. bind finds both children in
 * a fixed order and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_limited_login_device_picker (screens2): the views that its users look up.
 */
public final class DialogLimitedLoginDevicePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list is only bound here; this class sets neither a layout manager nor an adapter on it.
   */
  @NonNull
  public final RecyclerView deviceScannerList;

  @NonNull
  public final TextView statusMessage;

  /**
   * Takes the views as given; bind is where their presence is checked.
   */
  public DialogLimitedLoginDevicePickerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView deviceScannerList, @NonNull TextView statusMessage) {
    this.rootView = rootView;
    this.deviceScannerList = deviceScannerList;
    this.statusMessage = statusMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedLoginDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedLoginDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params while bind still
    // sees the detached root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_limited_login_device_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedLoginDevicePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when both are absent: device_scanner_list comes
      // first.
      id = R.id.device_scanner_list;
      RecyclerView deviceScannerList = ViewBindings.findChildViewById(rootView, id);
      if (deviceScannerList == null) {
        break missingId;
      }
      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another class fails here with a ClassCastException.
      return new DialogLimitedLoginDevicePickerBinding((ConstraintLayout) rootView, deviceScannerList, statusMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
