/*
 * Binds one row of the devices scanner dialog: a RelativeLayout root with a name text, a divider
 * and a device name text. The two texts come from the separate ids name_text and device_name, so
 * they are distinct views. bind checks the three ids in that order and throws with the resource
 * name of the first missing one.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class DialogDevicesScannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Plain View, so only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView deviceName;

  private DialogDevicesScannerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText, @NonNull View divider, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.divider = divider;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicesScannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicesScannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the list as parent with attachToParent false gives the row that parent's layout
    // params but leaves attaching to the list. With attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_devices_scanner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicesScannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Looked up after name_text, so a row lacking both name_text and divider reports name_text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root throws ClassCastException.
      return new DialogDevicesScannerItemBinding((RelativeLayout) rootView, nameText, divider, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
