package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.logging.Logger
import java.util.Collections

class MarkerManager(val mMap: GoogleMap) : GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener {
    /**
     * Each marker is mapped to the collection that added it. Entries are added in
     * Collection.addMarker; the renderer drops them when it removes or forgets its markers.
     */
    val markerToCollection = HashMap<Marker, Collection>()

    // The clicked marker is matched by position, against a collection key or one of its markers
    override fun onMarkerClick(marker: Marker): Boolean {
        Logger.logWithTag("Marker | Lat : ${marker.position.latitude} | Long : ${marker.position.longitude} clicked", null)
        var result: Marker? = null
        for (markerKey in markerToCollection.keys) {
            // The exact double comparison matches only a marker at identical coordinates.
            val markerKeyIsClicked = marker.position.latitude == markerKey.position.latitude && marker.position.longitude == markerKey.position.longitude
            Logger.logWithTag("Marker | Lat : ${markerKey.position.latitude} | Long : ${markerKey.position.longitude}", null)
            // A key's own collection is searched only when the key itself doesn't match. The loop
            // stops at the first hit.
            result = if (markerKeyIsClicked) {
                markerKey
            } else {
                val markerCollection = markerToCollection[markerKey]!!
                val unmodifiableMarkers = Collections.unmodifiableCollection(markerCollection.markers)
                val matchingClusterMarkerForClickedMarker = unmodifiableMarkers.find { clusterMarker ->
                    Logger.logWithTag("Marker | Lat : ${clusterMarker.position.latitude} | Long : ${clusterMarker.position.longitude}", null)
                    marker.position.latitude == clusterMarker.position.latitude && marker.position.longitude == clusterMarker.position.longitude
                }
                matchingClusterMarkerForClickedMarker
            }
            if (result != null) {
                break
            }
        }
        return if (result != null) {
            // Every collection marker was registered here by addMarker, so the owner is found.
            // Returning false leaves the map's default click behaviour in place.
            val markerCollection = markerToCollection[result]
            markerCollection?.markerClickListener?.onMarkerClick(result) ?: false
        } else {
            false
        }
    }

    /**
     * Passes the info window click to the listener of the collection that added the marker.
     */
    override fun onInfoWindowClick(marker: Marker) {
        markerToCollection[marker]?.infoWindowClickListener?.onInfoWindowClick(marker)
    }

    /**
     * A set of markers sharing the same click listeners.
     */
    inner class Collection {

        val markers = HashSet<Marker>()
        var markerClickListener: GoogleMap.OnMarkerClickListener? = null
        var infoWindowClickListener: GoogleMap.OnInfoWindowClickListener? = null

        /**
         * A null marker from addMarker throws at the !!, before anything is tracked.
         */
        fun addMarker(options: MarkerOptions): Marker {
            val marker = mMap.addMarker(options)
            markers.add(marker!!)
            markerToCollection[marker] = this
            return marker
        }
    }
}
