package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Waits until the map camera has stopped moving, then enables the cluster animations
 * and refreshes the clubs in the visible region.
 */
class PrideRelActivityClubMapConnectionCallbackOnConnectedClosure2(
        val activity: PrideRelActivity,
        val handler: Handler
) : Runnable {

    /**
     * Null at first, so the first run always records the position and polls again instead of
     * refreshing at once.
     */
    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        with(activity) {
            // Settled means an unchanged camera position across one 200 ms interval; only then are
            // clubs refreshed.
            if (googleMap.cameraPosition == lastCameraPosition) {
                clusterManager!!.isAnimating = true
                refreshClubsInRegion()
            } else {
                lastCameraPosition = googleMap.cameraPosition
                handler.postDelayed(this@PrideRelActivityClubMapConnectionCallbackOnConnectedClosure2, 200)
            }
        }
    }
}
