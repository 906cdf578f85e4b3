package actions

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import rx.functions.Action1
import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure

/**
 * Receives the primary club once it is loaded; kind tells which screen asked. Kind 6 is the club
 * finder when the device's last location is unknown (context is the PrideRelActivity, target its
 * connection callback): the map centres on the club at the finder's default zoom and the clubs are
 * refreshed once the camera rests; a club without a location refreshes the clubs of the region
 * shown. No other kind is asked for in the tree; they do nothing.
 */
class PrimaryClubLoadedAction(val kind: Int, val target: Any?, val context: Any?) : Action1<Club?> {

    override fun call(club: Club?) {
        when (kind) {
            6 -> {
                val activity = context as PrideRelActivity
                val location = club?.getLatLng()
                if (location == null) {
                    activity.refreshClubsInRegion()
                    return
                }
                val cameraPosition = CameraPosition.Builder()
                    .target(LatLng(location.first, location.second))
                    .zoom(PrideRelActivity.DEFAULT_ZOOM.toFloat())
                    .build()
                activity.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                // Waits for the camera to rest before the clubs of the new region are loaded.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(PrideRelActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure(activity, handler), 500)
            }
            else -> {}
        }
    }
}
