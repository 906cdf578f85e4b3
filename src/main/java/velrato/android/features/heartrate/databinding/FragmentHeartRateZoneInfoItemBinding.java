/*
 * View binding for one heart rate zone row: a ConstraintLayout root with a pulse view, a zone
 * indicator view and two text views for the zone name and range. The inflate overloads inflate the
 * layout unattached, add it to the parent if asked, and hand the root to bind, which requires all
 * four children.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.features.heartrate.presentation.widget.HeartRatePulseView;
import velrato.android.virtuagym.pro.huxsport.R;

public final class FragmentHeartRateZoneInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeartRatePulseView pulse;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View zoneIndicator;

  @NonNull
  public final TextView zoneName;

  @NonNull
  public final TextView zoneRange;

  private FragmentHeartRateZoneInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull HeartRatePulseView pulse, @NonNull View zoneIndicator, @NonNull TextView zoneName, @NonNull TextView zoneRange) {
    this.rootView = rootView;
    this.pulse = pulse;
    this.zoneIndicator = zoneIndicator;
    this.zoneName = zoneName;
    this.zoneRange = zoneRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateZoneInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateZoneInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied through addView after inflating, so bind always works on the row's
    // own root. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_heart_rate_zone_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateZoneInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order pulse, zone indicator, zone name, zone range, and they stop at the
    // first miss. If zone_name is absent, pulse and zone_indicator are found, id stays at
    // R.id.zone_name, and the exception names only that id.
    missingId: {
      id = R.id.pulse;
      HeartRatePulseView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.zone_indicator;
      View zoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zoneIndicator == null) {
        break missingId;
      }

      id = R.id.zone_name;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.zone_range;
      TextView zoneRange = ViewBindings.findChildViewById(rootView, id);
      if (zoneRange == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentHeartRateZoneInfoItemBinding((ConstraintLayout) rootView, pulse, zoneIndicator, zoneName, zoneRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
