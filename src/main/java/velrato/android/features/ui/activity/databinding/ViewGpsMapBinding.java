package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * Layout for GPS map.
 */
public final class ViewGpsMapBinding implements ViewBinding {

    /**
     * Root of the GPS map layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A Google Maps MapView, which relies on its host forwarding lifecycle calls to it.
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

}
