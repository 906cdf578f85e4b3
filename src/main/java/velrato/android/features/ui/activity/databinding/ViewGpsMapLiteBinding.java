/*
 * Binds the GPS lite map layout, a ConstraintLayout root with one MapView under R.id.lite_map.
 * inflate loads R.layout.view_gps_map_lite and bind resolves the map. bind returns the binding, or
 * throws with the id's resource name when the map is absent.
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
 * Layout for GPS map in lite mode.
 */
public final class ViewGpsMapLiteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Like any MapView it needs its host's lifecycle calls forwarded; any lite-mode setting comes
     * from the layout, since this class sets none.
     */
    @NonNull
    public final MapView liteMap;

    public ViewGpsMapLiteBinding(
            @NonNull ConstraintLayout root,
            @NonNull MapView liteMap) {
        this.root = root;
        this.liteMap = liteMap;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static ViewGpsMapLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpsMapLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_gps_map_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpsMapLiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only lite_map is checked, so a failure always names it.
    missingId: {
      id = R.id.lite_map;
      MapView liteMap = ViewBindings.findChildViewById(rootView, id);
      if (liteMap == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ViewGpsMapLiteBinding((ConstraintLayout) rootView, liteMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
