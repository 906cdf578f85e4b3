/*
 * Binds the dialog_devices_scanner layout: a LinearLayout root holding a flat action button, a
 * ListView of devices, an info text and a progress bar. bind makes five lookups in order and
 * throws with the resource name of the first missing id; otherwise it casts the root and builds
 * the binding.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.virtuagym.pro.huxsport.R;

public final class DialogDevicesScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.alternate_action_button, whose name differs from the field's.
   */
  @NonNull
  public final BrandAwareFlatButton alternateButton;

  /**
   * Bound from R.id.device_scanner_list. As a ListView it takes a ListAdapter, not a RecyclerView
   * adapter.
   */
  @NonNull
  public final ListView deviceList;

  @NonNull
  public final TextView infoText;

  /**
   * Both progressBar and progress are found with R.id.progress, so they hold the same ProgressBar,
   * and a change made through one shows through the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progress;

  private DialogDevicesScannerBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareFlatButton alternateButton, @NonNull ListView deviceList, @NonNull TextView infoText, @NonNull ProgressBar progressBar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.alternateButton = alternateButton;
    this.deviceList = deviceList;
    this.infoText = infoText;
    this.progressBar = progressBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicesScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicesScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; addView runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_devices_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicesScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alternate_action_button;
      BrandAwareFlatButton alternateButton = ViewBindings.findChildViewById(rootView, id);
      if (alternateButton == null) {
        break missingId;
      }

      id = R.id.device_scanner_list;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Repeats the R.id.progress lookup, so it returns the view already stored for progressBar
      // and cannot fail when that lookup succeeded.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root throws ClassCastException.
      return new DialogDevicesScannerBinding((LinearLayout) rootView, alternateButton, deviceList, infoText, progressBar, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
