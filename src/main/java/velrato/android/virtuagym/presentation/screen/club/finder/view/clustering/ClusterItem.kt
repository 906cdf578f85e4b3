package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import com.google.android.gms.maps.model.LatLng

/**
 * An item that the cluster manager places on the map, at its position.
 */
interface ClusterItem {
    val position: LatLng
}
