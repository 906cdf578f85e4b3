/*
 * Describes one group of clustered map items: its position, its items and their count.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import com.google.android.gms.maps.model.LatLng

interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}
