package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;

/**
 * Layout for the GPS map screen.
 */
public final class ActivityGpsMapBinding implements ViewBinding {

    /**
     * Root of the GPS map screen; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * mapCard and statsCard are both CardViews; constructor order decides which is which.
     */
    @NonNull
    public final CardView mapCard;

    @NonNull
    public final GpsPathMapView gpsPathMap;

    @NonNull
    public final CardView statsCard;

    /**
     * Stores the four views as given, with no checks beyond the NonNull annotations.
     */
    public ActivityGpsMapBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView mapCard,
            @NonNull GpsPathMapView gpsPathMap,
            @NonNull CardView statsCard) {
        this.root = root;
        this.mapCard = mapCard;
        this.gpsPathMap = gpsPathMap;
        this.statsCard = statsCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static ActivityGpsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gps_map, parent, false);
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
    missingId: {
      id = R.id.map_card;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.gps_path_map;
      GpsPathMapView gpsPathMap = ViewBindings.findChildViewById(rootView, id);
      if (gpsPathMap == null) {
        break missingId;
      }

      id = R.id.stats_card;
      CardView statsCard = ViewBindings.findChildViewById(rootView, id);
      if (statsCard == null) {
        break missingId;
      }

      return new ActivityGpsMapBinding((ConstraintLayout) rootView, mapCard, gpsPathMap, statsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
