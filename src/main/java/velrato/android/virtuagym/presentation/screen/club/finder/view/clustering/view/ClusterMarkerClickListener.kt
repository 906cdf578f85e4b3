/*
 * Sends the marker clicks of a DefaultClusterRenderer to its item or cluster click callback,
 * chosen by kind. A click counts as handled only when the marker is found in the renderer's map
 * and a registered listener returns true. Otherwise the method returns false, so the map keeps its
 * default marker handling.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem

/**
 * Handles marker clicks of the renderer: kind 0 for single item markers, any other kind for cluster markers.
 */
class ClusterMarkerClickListener<T : ClusterItem>(
    val renderer: DefaultClusterRenderer<T>,
    val kind: Int
) : GoogleMap.OnMarkerClickListener {

  override fun onMarkerClick(marker: Marker): Boolean {
    val result = when (kind) {
      0 -> {

        // A marker missing from markerCollection, or having no item listener, falls through to
        // false.
        val c = renderer.markerCollection.markerMap[marker]
        if (c != null) {
          val l = renderer.itemClickListener
          if (l != null && l.onClusterItemClick(c, marker)) return true
        }
        return false
      }
      else -> {

      // Cluster markers are looked up in clusterMarkers, a separate map from the item markers.
      val cluster = renderer.clusterMarkers[marker]
      if (cluster != null) {
        val listener = renderer.clusterClickListener
        if (listener != null && listener.onClusterClick(cluster)) return true
      }
      false
      }
    }
    // Only the cluster branch reaches this line, because kind 0 always returns from inside its
    // branch.
    return result
  }

}
