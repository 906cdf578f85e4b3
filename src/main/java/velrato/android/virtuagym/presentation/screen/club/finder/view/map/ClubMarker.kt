/*
 * Adapts a club JSON model into a cluster item for the map. The club id and map position are fixed
 * from the model once, at construction. A club with no GPS location throws here.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.map

import com.google.android.gms.maps.model.LatLng

import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem

class ClubMarker (
    val clubJson: ClubV1JsonModel
) : ClusterItem {

    override val position: LatLng
    val clubId: Int

    init {
        clubId = clubJson.clubId
        val gpsLocation = clubJson.gpsLocation!!
        position = LatLng(gpsLocation.lat.toDouble(), gpsLocation.lng.toDouble())
        val title = clubJson.name
    }
}
