/*
 * Animation listener that, when its animation ends, flies the map camera to the searched location
 * at the activity's default zoom. It then polls until the camera settles and only then refreshes
 * the clubs in the region.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.os.Handler
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener

class PrideRelActivityOnSearchClickedClosure2(
        val activity: PrideRelActivity,
        val latLng: LatLng
) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        with(activity) {
            // Cluster animations stay off during the camera move and are turned back on only after
            // the refresh.
            this.clusterManager!!.isAnimating = false

            val cameraPosition = CameraPosition.Builder()
                    .target(latLng)
                    .zoom(PrideRelActivity.DEFAULT_ZOOM.toFloat())
                    .build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            // A Handler built with no arguments binds to the current thread's Looper, here the one
            // running onAnimationEnd.
            val handler = Handler()

            // Waits until the camera has stopped moving before refreshing the clubs in the region.
            handler.postDelayed(object : Runnable {
                // Null at first, so the first check, 500 ms after the camera starts moving, always
                // reschedules.
                var lastCameraPosition: CameraPosition? = null

                override fun run() {
                    if (googleMap.cameraPosition == lastCameraPosition) {
                        refreshClubsInRegion()
                        clusterManager!!.isAnimating = true
                    } else {
                        lastCameraPosition = googleMap.cameraPosition
                        handler.postDelayed(this, 200)
                    }
                }
            }, 500)
        }
    }
}
