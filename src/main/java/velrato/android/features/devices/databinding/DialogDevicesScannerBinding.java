package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for the device scanner dialog. inflate() checks that every required child exists
 * before building the binding.
 */
public final class DialogDevicesScannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandAwareFlatButton alternateButton;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgressBar progressBar;

  public DialogDevicesScannerBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareFlatButton alternateButton, @NonNull ListView deviceList,
      @NonNull TextView infoText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.alternateButton = alternateButton;
    this.deviceList = deviceList;
    this.infoText = infoText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicesScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // here; the dialog that hosts it must attach it.
    View rootView = inflater.inflate(R.layout.dialog_devices_scanner, null, false);
    // Tracks the id of the view being looked up, for the error message if it is missing.
    int id;
    // Each lookup sets id first, so if a lookup returns null the break leaves id naming that view
    // for the error message.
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDevicesScannerBinding((LinearLayout) rootView, alternateButton, deviceList,
          infoText, progressBar);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
