/*
 * Binds the GPS map view layout, a ConstraintLayout root holding a Google Maps MapView. inflate
 * loads R.layout.view_gps_map and bind finds the MapView. bind builds the binding, or throws with
 * the id's name.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * Layout for GPS map.
 */
public final class ViewGpsMapBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * As with any MapView, its owner must forward lifecycle calls such as onCreate and onResume to
     * it.
     */
    @NonNull
    public final MapView map;

    public ViewGpsMapBinding(
            @NonNull ConstraintLayout root,
            @NonNull MapView map) {
        this.root = root;
        this.map = map;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static ViewGpsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.view_gps_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewGpsMapBinding((ConstraintLayout) rootView, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
