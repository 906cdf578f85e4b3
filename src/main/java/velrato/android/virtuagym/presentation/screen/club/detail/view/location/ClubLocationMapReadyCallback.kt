/*
 * Hands the loaded map to the card's presenter and draws the presenter's current item on it.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class ClubLocationMapReadyCallback(
        val card: ClubLocationCard
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        card.presenter.run {
            // Set before showLocation, which otherwise sees a null map and draws nothing.
            this.map = map
            this.showLocation(item)
        }
    }
}
