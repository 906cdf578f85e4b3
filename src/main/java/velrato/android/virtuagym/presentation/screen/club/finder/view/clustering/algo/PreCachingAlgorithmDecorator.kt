package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

import android.util.LruCache
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Keeps the clusters of the last few whole zoom levels, and works out those of the levels just
 * above and below the asked one in the background, so zooming in or out by one finds them ready.
 * Any change to the items drops what is kept.
 */
class PreCachingAlgorithmDecorator<T : ClusterItem>(val algorithm: NonHierarchicalDistanceBasedAlgorithm<T>) {

    val cache = LruCache<Int, Set<Cluster<T>>>(5)
    val cacheLock = ReentrantReadWriteLock()

    fun addItem(item: T) {
        algorithm.addItem(item)
        clearCache()
    }

    fun addItems(items: Collection<T>) {
        algorithm.addItems(items)
        clearCache()
    }

    fun removeItem(item: T) {
        algorithm.removeItem(item)
        clearCache()
    }

    fun removeItem(index: Int) {
        algorithm.removeItem(index)
        clearCache()
    }

    fun clearItems() {
        algorithm.clearItems()
        clearCache()
    }

    fun getItems(): Collection<T> = algorithm.getItems()

    fun clearCache() {
        cacheLock.writeLock().lock()
        try {
            cache.evictAll()
        } finally {
            cacheLock.writeLock().unlock()
        }
    }

    fun getClusters(zoom: Float): Set<Cluster<T>?> {
        val discreteZoom = zoom.toInt()
        val results = getClustersInternal(discreteZoom)
        if (cache.get(discreteZoom + 1) == null) {
            Thread(PreCacheTask(this, PreCacheRunnable(discreteZoom + 1))).start()
        }
        if (discreteZoom > 0 && cache.get(discreteZoom - 1) == null) {
            Thread(PreCacheTask(this, PreCacheRunnable(discreteZoom - 1))).start()
        }
        return results
    }

    /** Works out and keeps the clusters of one zoom level; [PreCacheTask] runs it off the main thread. */
    fun precacheClusters(zoom: Int) {
        getClustersInternal(zoom)
    }

    private fun getClustersInternal(discreteZoom: Int): Set<Cluster<T>> {
        cacheLock.readLock().lock()
        var results = cache.get(discreteZoom)
        cacheLock.readLock().unlock()

        if (results == null) {
            cacheLock.writeLock().lock()
            try {
                results = cache.get(discreteZoom)
                if (results == null) {
                    results = algorithm.getClusters(discreteZoom.toFloat())
                    cache.put(discreteZoom, results)
                }
            } finally {
                cacheLock.writeLock().unlock()
            }
        }
        return results!!
    }

    /** The zoom level that a [PreCacheTask] works out. */
    class PreCacheRunnable(@JvmField val zoom: Int)
}
