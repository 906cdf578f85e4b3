/*
 * Holds every argument of the bottom sheet map content call so that the call can be repeated later
 * with the same values. invoke ignores the incoming flag value and calls
 * GpsBottomSheetContentKt.BottomSheetMapContent with the stored view model, modifier, activity,
 * both callbacks, both booleans and the map view, plus the composer it is given.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.MapView;

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the bottom sheet map content composable.
 */
public final class GpsBottomSheetMapContent implements Function2<Composer, Integer, Unit> {

    public final GpsTrackingViewModel viewModel;
    public final Modifier modifier;
    public final GpsTrackerActivity activity;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onRecenter;
    public final boolean isTracking;
    public final boolean isFullscreen;
    public final MapView mapView;
    /**
     * Changed-flag bits captured with the other arguments; invoke reuses these rather than the
     * flags it receives.
     */
    public final int changedFlags;

    public GpsBottomSheetMapContent(
            GpsTrackingViewModel viewModel,
            Modifier modifier,
            GpsTrackerActivity activity,
            Function0<Unit> onDismiss,
            Function0<Unit> onRecenter,
            boolean isTracking,
            boolean isFullscreen,
            MapView mapView,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onRecenter = onRecenter;
        this.isTracking = isTracking;
        this.isFullscreen = isFullscreen;
        this.mapView = mapView;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Unboxed and discarded; the flags passed on come only from changedFlags.
        flags.intValue();
        // changedFlags | 1 sets the lowest bit before updateChangedFlags runs, e.g. 6 (binary 110)
        // becomes 7 (111), while 7 stays 7.
        GpsBottomSheetContentKt.BottomSheetMapContent(
                viewModel,
                modifier,
                activity,
                onDismiss,
                onRecenter,
                isTracking,
                isFullscreen,
                mapView,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
