/*
 * Binds the list_item_limited_device layout, whose only required child is the deviceName text
 * view. Both inflate methods funnel into bind, which either finds that view under the
 * ConstraintLayout root or throws an exception naming its id.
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
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout list_item_limited_device (screens2): the views that its users look up.
 */
public final class ListItemLimitedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  /**
   * Does no checks of its own; bind is where the text view's presence is verified.
   */
  public ListItemLimitedDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLimitedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLimitedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply LayoutParams. Attaching happens
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_limited_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLimitedDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_name;
      // findChildViewById searches the root's descendants, not the root itself, so device_name
      // must be on a child view.
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after the lookup has already succeeded.
      return new ListItemLimitedDeviceBinding((ConstraintLayout) rootView, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
