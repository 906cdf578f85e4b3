package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one row of the scanner dialog list, with a name text and a divider.
 */
public final class DialogDevicesScannerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  public DialogDevicesScannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.divider = divider;
  }

  /**
   * Returns the row's RelativeLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
