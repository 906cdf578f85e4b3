/*
 * Draws one club's location on a Google map. The card sets view and item, and the map-ready
 * callback sets map. Until then map stays null, and every call in showLocation is skipped through
 * the safe calls, so nothing is drawn.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ClubLocationItemPresenter @Inject constructor(
) {

    lateinit var view: ClubLocationCard
    lateinit var item: ClubLocationItem
    /**
     * Null until the map-ready callback assigns it.
     */
    var map: GoogleMap? = null

    interface View {

    }

    fun showLocation(item: ClubLocationItem) {
        // first is used as latitude and second as longitude.
        val location = LatLng(item.coordinates.first, item.coordinates.second)
        // Clearing first leaves exactly one marker after each call, even when the item changes.
        map?.clear()
        map?.moveCamera(CameraUpdateFactory.newLatLng(location))
        map?.addMarker(MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fab_background_gradient))
                .snippet(item.clubAddress)
                .title(item.clubName))
    }

}
