package velrato.android.features.ui.activity.databinding;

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

}
