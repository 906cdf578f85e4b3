/*
 * Binds the GPS map layout, whose ConstraintLayout root must contain a GpsPathMapView, an
 * ImageView and a MaterialButton. inflate loads R.layout.activity_gps_map and hands the root to
 * bind. bind checks the three ids in order and either returns the binding or throws with the name
 * of the first one missing.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the full-screen GPS route map with its back button.
 */
public final class ActivityGpsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GpsPathMapView gpsMapView;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final MaterialButton incorrectLocationDataButton;

  /**
   * Private; only bind constructs it, and only after all three views were found.
   */
  private ActivityGpsMapBinding(@NonNull ConstraintLayout rootView, @NonNull GpsPathMapView gpsMapView, @NonNull ImageView backArrowButton,
      @NonNull MaterialButton incorrectLocationDataButton) {
    this.rootView = rootView;
    this.gpsMapView = gpsMapView;
    this.backArrowButton = backArrowButton;
    this.incorrectLocationDataButton = incorrectLocationDataButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_gps_map, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run map, then back arrow, then button; if several ids are missing, only the first in
    // that order is reported.
    missingId: {
      id = R.id.gps_map_view;
      GpsPathMapView gpsMapView = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapView == null) {
        break missingId;
      }

      id = R.id.back_arrow_button;
      ImageView backArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (backArrowButton == null) {
        break missingId;
      }

      id = R.id.incorrect_location_data_button;
      MaterialButton incorrectLocationDataButton = ViewBindings.findChildViewById(rootView, id);
      if (incorrectLocationDataButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityGpsMapBinding((ConstraintLayout) rootView, gpsMapView, backArrowButton, incorrectLocationDataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
