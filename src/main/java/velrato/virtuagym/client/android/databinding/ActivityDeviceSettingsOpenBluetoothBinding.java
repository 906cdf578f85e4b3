/*
 * Binds the activity_device_settings_open_bluetooth layout to seven typed views under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves
 * device_setting_max_heart_rate, its container, toolbar, unlink_device_card, image,
 * connection_name and connection_subtitle in that order, and constructs the binding only once all
 * of them are found. A missing view stops bind with a NullPointerException naming its id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_device_settings_open_bluetooth (screens2): the views that its users look up.
 */
public final class ActivityDeviceSettingsOpenBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceSettingMaxHeartRate;

  @NonNull
  public final FrameLayout deviceSettingMaxHeartRateContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final CardView unlinkDeviceCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView connectionName;

  @NonNull
  public final TextView connectionSubtitle;

  public ActivityDeviceSettingsOpenBluetoothBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceSettingMaxHeartRate, @NonNull FrameLayout deviceSettingMaxHeartRateContainer, @NonNull BrandAwareToolbar toolbar, @NonNull CardView unlinkDeviceCard, @NonNull ImageView image, @NonNull TextView connectionName, @NonNull TextView connectionSubtitle) {
    this.rootView = rootView;
    this.deviceSettingMaxHeartRate = deviceSettingMaxHeartRate;
    this.deviceSettingMaxHeartRateContainer = deviceSettingMaxHeartRateContainer;
    this.toolbar = toolbar;
    this.unlinkDeviceCard = unlinkDeviceCard;
    this.image = image;
    this.connectionName = connectionName;
    this.connectionSubtitle = connectionSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a parent to produce its LayoutParams and is left
   * detached.
   */
  @NonNull
  public static ActivityDeviceSettingsOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent; attachment is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_settings_open_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, so the view passed in is expected to be this layout's
   * root.
   */
  @NonNull
  public static ActivityDeviceSettingsOpenBluetoothBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_setting_max_heart_rate;
      TextView deviceSettingMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMaxHeartRate == null) {
        break missingId;
      }
      // The container and the heart-rate TextView have separate ids and both are required; a
      // layout with only one of them still fails.
      id = R.id.device_setting_max_heart_rate_container;
      FrameLayout deviceSettingMaxHeartRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMaxHeartRateContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.unlink_device_card;
      CardView unlinkDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (unlinkDeviceCard == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.connection_name;
      TextView connectionName = ViewBindings.findChildViewById(rootView, id);
      if (connectionName == null) {
        break missingId;
      }
      id = R.id.connection_subtitle;
      TextView connectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new ActivityDeviceSettingsOpenBluetoothBinding((ConstraintLayout) rootView, deviceSettingMaxHeartRate, deviceSettingMaxHeartRateContainer, toolbar, unlinkDeviceCard, image, connectionName, connectionSubtitle);
    }
    // id holds the last value assigned before the break, which is the first view not found; for
    // example, it is connection_name if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
