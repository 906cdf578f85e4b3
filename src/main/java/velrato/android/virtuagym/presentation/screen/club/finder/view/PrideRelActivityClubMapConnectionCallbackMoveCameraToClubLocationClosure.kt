package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Waits until the map camera has stopped moving, then enables the cluster animations
 * and refreshes the clubs in the visible region.
 */
class PrideRelActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure(
        val activity: PrideRelActivity,
        val handler: Handler
) : Runnable {

    /**
     * Starts null, so the first run never matches and always schedules at least one recheck 200 ms
     * later.
     */
    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        with(activity) {
            // The camera counts as settled only when two checks 200 ms apart see the same
            // position; while it keeps moving this loops.
            if (googleMap.cameraPosition == lastCameraPosition) {
                clusterManager!!.isAnimating = true
                refreshClubsInRegion()
            } else {
                lastCameraPosition = googleMap.cameraPosition
                handler.postDelayed(this@PrideRelActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure, 200)
            }
        }
    }
}
