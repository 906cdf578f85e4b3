package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Camera move listener that invokes the callback only for moves started by a user gesture.
 */
public final class GpsMapCameraGestureListener implements GoogleMap.OnCameraMoveStartedListener {
    public final Function0<Unit> onUserGesture;

    public GpsMapCameraGestureListener(Function0<Unit> onUserGesture) {
        this.onUserGesture = onUserGesture;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        // Moves caused by API animations or developer calls are ignored, so only a user gesture
        // triggers the callback.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            onUserGesture.invoke();
        }
    }
}
