package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * Layout for GPS map in lite mode.
 */
public final class ViewGpsMapLiteBinding implements ViewBinding {

    /**
     * Root of the lite map layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A Google Maps MapView, held under the name liteMap.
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

}
