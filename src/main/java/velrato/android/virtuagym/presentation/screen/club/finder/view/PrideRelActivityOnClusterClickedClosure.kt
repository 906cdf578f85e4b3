package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Waits until the map camera has stopped moving, then lets the cluster manager cluster the markers again.
 */
class PrideRelActivityOnClusterClickedClosure(
        val activity: PrideRelActivity,
        val handler: Handler
) : Runnable {

    /**
     * Null initially, forcing at least one 200 ms poll before reclustering.
     */
    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        with(activity) {
            // Reclustering waits for an unchanged position over one 200 ms interval, so it runs
            // once after the movement ends.
            if (googleMap.cameraPosition == lastCameraPosition) {
                clusterManager!!.cluster()
            } else {
                lastCameraPosition = googleMap.cameraPosition
                handler.postDelayed(this@PrideRelActivityOnClusterClickedClosure, 200)
            }
        }
    }
}
