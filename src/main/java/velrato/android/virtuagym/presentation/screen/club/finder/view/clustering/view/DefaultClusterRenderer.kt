package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivityOnClusterClickedClosure
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivityOnClusterItemClickedClosure
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterManager
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.MarkerManager
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Puts the clusters on the map: a cluster of fewer than [MIN_CLUSTER_SIZE] items shows each item
 * as a club marker, a bigger one shows one round marker with its item count. Markers of items that
 * stay on the map are kept (so a selected marker stays valid); the others are removed. Rendering
 * runs on the main thread through [ViewModifier], the newest clusters replacing any that waited.
 */
open class DefaultClusterRenderer<T : ClusterItem>(
    val activity: PrideRelActivity?,
    val map: GoogleMap,
    val clusterManager: ClusterManager<T>
) {

    companion object {
        const val MIN_CLUSTER_SIZE = 4

        /** The club marker colour (that of ic_marker_map_orange). */
        private val CLUSTER_COLOR = Color.rgb(0xF5, 0x7C, 0x00)
    }

    /** The item markers on the map, both ways. */
    class MarkerCache<T> {
        val markerMap = HashMap<Marker, T>()
        val itemMap = HashMap<T, Marker>()

        fun put(item: T, marker: Marker) {
            markerMap[marker] = item
            itemMap[item] = marker
        }

        fun remove(marker: Marker) {
            val item = markerMap.remove(marker)
            if (item != null) {
                itemMap.remove(item)
            }
        }

        fun clear() {
            markerMap.clear()
            itemMap.clear()
        }
    }

    val markerCollection = MarkerCache<T>()
    val clusterMarkers = HashMap<Marker, Cluster<T>>()
    var itemClickListener: ClusterManager.OnClusterItemClickListener<T>? = null
    var clusterClickListener: ClusterManager.OnClusterClickListener<T>? = null
    val viewModifier = ViewModifier(this)

    fun renderClusters(clusters: Set<Cluster<T>?>) {
        viewModifier.queue(clusters)
    }

    /**
     * Forgets every marker without touching the map, for when the map itself was cleared.
     */
    fun clearMarkers() {
        markerCollection.clear()
        clusterMarkers.clear()
        clusterManager.itemMarkers.markers.clear()
        clusterManager.clusterMarkers.markers.clear()
        clusterManager.markerManager.markerToCollection.clear()
    }

    /**
     * The listener of the screen runs first; unless it consumed the click, the tapped club marker
     * becomes the selected one, the camera centres on it and, once the camera rests, the club's
     * footer slides in.
     */
    fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<T>?) {
        itemClickListener = object : ClusterManager.OnClusterItemClickListener<T> {
            override fun onClusterItemClick(item: T): Boolean = listener?.onClusterItemClick(item) ?: false

            override fun onClusterItemClick(item: T, marker: Marker): Boolean {
                if (listener != null && listener.onClusterItemClick(item, marker)) {
                    return true
                }
                selectItemMarker(marker)
                return true
            }
        }
    }

    /**
     * The listener of the screen moves the camera; once the camera rests the items are clustered
     * again for the new zoom.
     */
    fun setOnClusterClickListener(listener: ClusterManager.OnClusterClickListener<T>?) {
        clusterClickListener = object : ClusterManager.OnClusterClickListener<T> {
            override fun onClusterClick(cluster: Cluster<T>?): Boolean {
                val consumed = listener?.onClusterClick(cluster) ?: false
                if (consumed && activity != null) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(PrideRelActivityOnClusterClickedClosure(activity, handler), 200)
                }
                return consumed
            }
        }
    }

    fun selectItemMarker(marker: Marker) {
        val activity = activity ?: return
        activity.selectedMarker = marker
        try {
            marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.clusterManager?.isAnimating = false
        map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            PrideRelActivityOnClusterItemClickedClosure(activity, PrideRelAnimatorHandler.getInstance(), handler),
            200
        )
    }

    /** Runs on the main thread. */
    fun render(clusters: Set<Cluster<T>?>) {
        val kept = HashSet<Marker>()
        val newClusterMarkers = HashMap<Marker, Cluster<T>>()
        for (cluster in clusters) {
            if (cluster == null) {
                continue
            }
            if (cluster.size < MIN_CLUSTER_SIZE) {
                for (item in cluster.items) {
                    val marker = markerCollection.itemMap[item]
                        ?: clusterManager.itemMarkers.addMarker(
                            MarkerOptions().position(item.position).icon(itemIcon())
                        ).also { markerCollection.put(item, it) }
                    kept.add(marker)
                }
            } else {
                val marker = clusterManager.clusterMarkers.addMarker(
                    MarkerOptions().position(cluster.position).icon(clusterIcon(cluster.size))
                )
                newClusterMarkers[marker] = cluster
            }
        }

        val selected = activity?.selectedMarker
        for (marker in markerCollection.markerMap.keys.toList()) {
            if (marker !in kept && marker != selected) {
                markerCollection.remove(marker)
                removeMarker(marker, clusterManager.itemMarkers)
            }
        }
        for (marker in clusterMarkers.keys) {
            removeMarker(marker, clusterManager.clusterMarkers)
        }
        clusterMarkers.clear()
        clusterMarkers.putAll(newClusterMarkers)
    }

    private fun removeMarker(marker: Marker, collection: MarkerManager.Collection) {
        collection.markers.remove(marker)
        clusterManager.markerManager.markerToCollection.remove(marker)
        marker.remove()
    }

    open fun itemIcon(): BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map_orange)

    /** A filled circle with the count in white, 40 dp wide. */
    open fun clusterIcon(size: Int): BitmapDescriptor {
        val density = activity?.resources?.displayMetrics?.density ?: 1f
        val diameter = (40 * density).toInt()
        val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = CLUSTER_COLOR
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, circlePaint)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = 14 * density
        textPaint.textAlign = Paint.Align.CENTER
        val baseline = diameter / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(size.toString(), diameter / 2f, baseline, textPaint)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Message 0 renders the clusters that wait, message 1 ([ClusterViewModifierTask]) tells that a
     * rendering finished, so clusters that came in meanwhile are rendered next.
     */
    class ViewModifier<T : ClusterItem>(val renderer: DefaultClusterRenderer<T>) : Handler(Looper.getMainLooper()) {

        private var nextClusters: Set<Cluster<T>?>? = null
        private var inProgress = false

        fun queue(clusters: Set<Cluster<T>?>) {
            synchronized(this) {
                nextClusters = clusters
            }
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                inProgress = false
                if (nextClusters != null) {
                    sendEmptyMessage(0)
                }
                return
            }
            removeMessages(0)
            if (inProgress) {
                return
            }
            val clusters = synchronized(this) {
                val waiting = nextClusters
                nextClusters = null
                waiting
            } ?: return
            inProgress = true
            renderer.render(clusters)
            post(ClusterViewModifierTask(this))
        }
    }
}
