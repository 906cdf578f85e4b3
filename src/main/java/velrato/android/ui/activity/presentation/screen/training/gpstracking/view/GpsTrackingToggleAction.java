/*
 * Decides what a tracking toggle tap does from flags captured when the action is built. invoke
 * checks enabled first, then whether both permission flags are false, and otherwise calls
 * viewModel.externalActionHandler.e(); every branch returns Unit.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 implementation for the tracking toggle button.
 */
public final class GpsTrackingToggleAction implements Function0<Unit> {
    public final boolean enabled;
    public final GpsTrackingViewModel viewModel;
    public final boolean hasLocationPermission;
    public final boolean hasBackgroundPermission;
    public final boolean isConnected;
    public final boolean isPaused;
    public final GpsTrackerActivity activity;

    public GpsTrackingToggleAction(
            boolean enabled,
            GpsTrackingViewModel viewModel,
            boolean hasLocationPermission,
            boolean hasBackgroundPermission,
            boolean isConnected,
            boolean isPaused,
            GpsTrackerActivity activity) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.hasLocationPermission = hasLocationPermission;
        this.hasBackgroundPermission = hasBackgroundPermission;
        this.isConnected = isConnected;
        this.isPaused = isPaused;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // When enabled is false, !enabled is always true, so this branch always calls
        // setSaving(true).
        if (!enabled) {
            viewModel.setSaving(!enabled);
        } else if (!hasLocationPermission && !hasBackgroundPermission) {
            // Reached only when enabled and both permission flags are false; the permission
            // request is made only if isConnected or isPaused, otherwise the tap does nothing.
            if (isConnected || isPaused) {
                viewModel.requestLocationPermission(activity);
            }
        } else {
            // Runs when enabled and at least one permission flag is true, e.g. with only
            // hasBackgroundPermission set.
            viewModel.externalActionHandler.e();
        }
        return Unit.INSTANCE;
    }
}
