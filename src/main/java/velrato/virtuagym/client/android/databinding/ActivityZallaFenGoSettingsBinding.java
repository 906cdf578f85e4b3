/*
 * Keeps references to the views of layout activity_zalla_fen_go_settings, whose root is a
 * LinearLayout: two SwitchCompats, two MaterialButtons, a BrandAwareToolbar and two TextViews. The
 * inflate methods build the tree and hand it to bind. Bind resolves all seven views by id in order
 * and builds the binding only if none is missing; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_zalla_fen_go_settings (screens2): the views that its users look up.
 */
public final class ActivityZallaFenGoSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat callNotificationsSwitch;

  @NonNull
  public final MaterialButton firmwareUpdateButton;

  @NonNull
  public final MaterialButton syncButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final SwitchCompat whatsappNotificationsSwitch;

  @NonNull
  public final TextView lastSyncedText;

  @NonNull
  public final TextView dailyTargetValue;

  /**
   * Public, so a binding can be built from views obtained elsewhere without bind's lookups. The
   * NonNull annotations are not checked at run time here.
   */
  public ActivityZallaFenGoSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat callNotificationsSwitch, @NonNull MaterialButton firmwareUpdateButton, @NonNull MaterialButton syncButton, @NonNull BrandAwareToolbar toolbar, @NonNull SwitchCompat whatsappNotificationsSwitch, @NonNull TextView lastSyncedText, @NonNull TextView dailyTargetValue) {
    this.rootView = rootView;
    this.callNotificationsSwitch = callNotificationsSwitch;
    this.firmwareUpdateButton = firmwareUpdateButton;
    this.syncButton = syncButton;
    this.toolbar = toolbar;
    this.whatsappNotificationsSwitch = whatsappNotificationsSwitch;
    this.lastSyncedText = lastSyncedText;
    this.dailyTargetValue = dailyTargetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZallaFenGoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZallaFenGoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so inflate returns the layout root and not the parent. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_zalla_fen_go_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZallaFenGoSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the view not found. For example,
    // if last_synced_text is absent, the five lookups before it succeed, id becomes
    // R.id.last_synced_text, and the exception names it.
    int id;
    missingId: {
      id = R.id.call_notifications_switch;
      SwitchCompat callNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callNotificationsSwitch == null) {
        break missingId;
      }
      id = R.id.firmware_update_button;
      MaterialButton firmwareUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateButton == null) {
        break missingId;
      }
      id = R.id.sync_button;
      MaterialButton syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.whatsapp_notifications_switch;
      SwitchCompat whatsappNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNotificationsSwitch == null) {
        break missingId;
      }
      // The two TextViews share one type, as do the two SwitchCompats, so swapping their ids still
      // compiles and binds without error.
      id = R.id.last_synced_text;
      TextView lastSyncedText = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncedText == null) {
        break missingId;
      }
      id = R.id.daily_target_value;
      TextView dailyTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; if the layout's top view has another type, this
      // throws ClassCastException after all lookups have succeeded.
      return new ActivityZallaFenGoSettingsBinding((LinearLayout) rootView, callNotificationsSwitch, firmwareUpdateButton, syncButton, toolbar, whatsappNotificationsSwitch, lastSyncedText, dailyTargetValue);
    }
    // Reached only through a break, so id is the first absent id in lookup order, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
