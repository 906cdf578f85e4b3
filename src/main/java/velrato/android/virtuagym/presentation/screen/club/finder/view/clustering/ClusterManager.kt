package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering

import android.os.AsyncTask
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo.PreCachingAlgorithmDecorator
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterMarkerClickListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.DefaultClusterRenderer
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Groups [ClusterItem]'s into [Cluster]'s on the map and passes marker clicks on to the marker
 * collections. Clusters are recalculated in the background for the current camera zoom.
 */
open class ClusterManager<T : ClusterItem>(activity: PrideRelActivity?, val mMap: GoogleMap) : GoogleMap.OnCameraChangeListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    val markerManager = MarkerManager(mMap)
    val clusterMarkers: MarkerManager.Collection = markerManager.Collection()
    val itemMarkers: MarkerManager.Collection = markerManager.Collection()
    val algorithm = PreCachingAlgorithmDecorator(NonHierarchicalDistanceBasedAlgorithm<T>())
    /**
     * Read-locked while clusters are computed, so anyone holding the write lock blocks
     * computation.
     */
    val clustersLock = ReentrantReadWriteLock()
    val renderer = DefaultClusterRenderer<T>(activity, mMap, this)
    var clusterTask = ClusterTask()
    /**
     * Guards clusterTask, so concurrent recluster calls cancel and replace it one at a time.
     */
    val taskLock = ReentrantReadWriteLock()

    interface OnClusterItemClickListener<T : ClusterItem> {
        /** True consumes the click. */
        fun onClusterItemClick(item: T): Boolean

        fun onClusterItemClick(item: T, marker: Marker): Boolean = onClusterItemClick(item)
    }

    interface OnClusterClickListener<T : ClusterItem> {
        /** True consumes the click. */
        fun onClusterClick(cluster: Cluster<T>?): Boolean
    }

    interface OnClusterInfoWindowClickListener<T : ClusterItem> {
        fun onClusterInfoWindowClick(cluster: Cluster<T>)
    }

    interface OnClusterItemInfoWindowClickListener<T : ClusterItem> {
        fun onClusterItemInfoWindowClick(item: T)
    }

    interface OnClusterChangeListener

    /**
     * Clusters and single items use separate collections. Their click listeners get 0 for items and
     * 1 for clusters (as ClusterMarkerClickListener reads them), so the renderer can tell them apart.
     */
    init {
        clusterMarkers.markerClickListener = ClusterMarkerClickListener(renderer, 1)
        clusterMarkers.infoWindowClickListener = ClusterCallbackDispatcher(renderer, 1)
        itemMarkers.markerClickListener = ClusterMarkerClickListener(renderer, 0)
        itemMarkers.infoWindowClickListener = ClusterCallbackDispatcher(renderer, 0)
    }

    /**
     * Delegates to markerManager, which finds the owning collection by the clicked marker's
     * position.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return markerManager.onMarkerClick(marker)
    }

    override fun onInfoWindowClick(marker: Marker) {
        markerManager.onInfoWindowClick(marker)
    }

    /** Clusters again whenever the camera comes to rest. */
    override fun onCameraIdle() {
        recluster()
    }

    override fun onCameraChange(position: CameraPosition) {
        recluster()
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        renderer.setOnClusterItemClickListener(listener)
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        renderer.setOnClusterClickListener(listener)
    }

    /** The items change under the write lock, so no clustering runs meanwhile. */
    fun addItem(item: T) {
        clustersLock.writeLock().lock()
        try {
            algorithm.addItem(item)
        } finally {
            clustersLock.writeLock().unlock()
        }
    }

    fun addItems(items: Collection<T>) {
        clustersLock.writeLock().lock()
        try {
            algorithm.addItems(items)
        } finally {
            clustersLock.writeLock().unlock()
        }
    }

    fun removeItem(item: T) {
        clustersLock.writeLock().lock()
        try {
            algorithm.removeItem(item)
        } finally {
            clustersLock.writeLock().unlock()
        }
    }

    /** Removes the item at [index] in the order the items were added. */
    fun removeItem(index: Int) {
        clustersLock.writeLock().lock()
        try {
            algorithm.removeItem(index)
        } finally {
            clustersLock.writeLock().unlock()
        }
    }

    /** Drops every item; the renderer forgets its markers too (the caller cleared the map). */
    fun clearItems() {
        clustersLock.writeLock().lock()
        try {
            algorithm.clearItems()
        } finally {
            clustersLock.writeLock().unlock()
        }
        renderer.clearMarkers()
    }

    /** Clusters the current items for the current zoom. */
    fun cluster() {
        recluster()
    }

    /**
     * Must run on the main thread, because both the camera read and AsyncTask execution require
     * it. A cancelled AsyncTask never reaches onPostExecute, so only the newest task renders.
     */
    fun recluster() {
        taskLock.writeLock().lock()
        try {
            clusterTask.cancel(true)
            clusterTask = ClusterTask()
            // The thread pool lets a new task start without waiting behind the cancelled one.
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mMap.cameraPosition.zoom)
        } finally {
            taskLock.writeLock().unlock()
        }
    }

    inner class ClusterTask : AsyncTask<Float, Any, Set<Cluster<T>?>>() {
        override fun onPreExecute() {
            super.onPreExecute()
            System.currentTimeMillis()
        }

        /**
         * zoom[0] is always supplied by recluster as the camera zoom at start time.
         */
        override fun doInBackground(vararg zoom: Float?): Set<Cluster<T>?> {
            clustersLock.readLock().lock()
            try {
                return algorithm.getClusters(zoom[0]!!)
            } finally {
                clustersLock.readLock().unlock()
            }
        }

        /**
         * Runs on the main thread, where the renderer may update markers on the map.
         */
        override fun onPostExecute(clusters: Set<Cluster<T>?>) {
            renderer.renderClusters(clusters)
            System.currentTimeMillis()
        }
    }
}
