package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.Cluster
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/**
 * Groups items by distance on the screen at a zoom level: an item not yet taken starts a cluster
 * and takes every free item within [MAX_DISTANCE_AT_ZOOM] dp of it; an item already taken moves to
 * a later cluster whose centre is nearer. Items are kept in the order they were added, so an index
 * given to [removeItem] is the index of that item in the caller's own list.
 */
class NonHierarchicalDistanceBasedAlgorithm<T : ClusterItem> {

    companion object {
        /** The cluster radius in dp (one world tile is 256 dp wide at zoom 0). */
        const val MAX_DISTANCE_AT_ZOOM = 100

        /** Projects a position onto a world of width 1: x grows east, y grows south. */
        fun toPoint(position: LatLng): DoubleArray {
            val x = position.longitude / 360.0 + 0.5
            val siny = sin(Math.toRadians(position.latitude)).coerceIn(-0.9999, 0.9999)
            val y = 0.5 * ln((1 + siny) / (1 - siny)) / -(2 * PI) + 0.5
            return doubleArrayOf(x, y)
        }
    }

    val items = ArrayList<T>()

    fun addItem(item: T) {
        synchronized(items) { items.add(item) }
    }

    fun addItems(newItems: Collection<T>) {
        synchronized(items) { items.addAll(newItems) }
    }

    fun removeItem(item: T) {
        synchronized(items) { items.remove(item) }
    }

    /** An index outside the list is ignored. */
    fun removeItem(index: Int) {
        synchronized(items) {
            if (index in items.indices) {
                items.removeAt(index)
            }
        }
    }

    fun clearItems() {
        synchronized(items) { items.clear() }
    }

    fun getItems(): Collection<T> = synchronized(items) { ArrayList(items) }

    fun getClusters(zoom: Float): Set<Cluster<T>> {
        val discreteZoom = zoom.toInt()
        // The radius in world units: 100 dp of a world that is 256 * 2^zoom dp wide.
        val span = MAX_DISTANCE_AT_ZOOM / 2.0.pow(discreteZoom) / 256
        val snapshot = getItems().toList()
        val points = snapshot.map { toPoint(it.position) }

        val results = LinkedHashSet<Cluster<T>>()
        val taken = HashMap<Int, StaticCluster<T>>()
        val distances = HashMap<Int, Double>()

        for (candidate in snapshot.indices) {
            if (taken.containsKey(candidate)) {
                continue
            }
            val centre = points[candidate]
            val nearby = snapshot.indices.filter {
                abs(points[it][0] - centre[0]) <= span && abs(points[it][1] - centre[1]) <= span
            }
            if (nearby.size == 1) {
                // A lone item is a cluster of one at its own position.
                val single = StaticCluster<T>(snapshot[candidate].position)
                single.add(snapshot[candidate])
                results.add(single)
                taken[candidate] = single
                distances[candidate] = 0.0
                continue
            }
            val cluster = StaticCluster<T>(snapshot[candidate].position)
            results.add(cluster)
            for (index in nearby) {
                val dx = points[index][0] - centre[0]
                val dy = points[index][1] - centre[1]
                val distance = dx * dx + dy * dy
                val existing = taken[index]
                if (existing != null) {
                    // Keeps the item in the nearer cluster.
                    if (distances[index]!! <= distance) {
                        continue
                    }
                    existing.remove(snapshot[index])
                }
                distances[index] = distance
                cluster.add(snapshot[index])
                taken[index] = cluster
            }
        }
        return results
    }

    /** A cluster whose position is that of the item that started it. */
    class StaticCluster<T : ClusterItem>(override val position: LatLng) : Cluster<T> {
        private val members = LinkedHashSet<T>()

        override val items: Collection<T>
            get() = members

        override val size: Int
            get() = members.size

        fun add(item: T) = members.add(item)

        fun remove(item: T) = members.remove(item)

        override fun equals(other: Any?): Boolean =
            other is StaticCluster<*> && other.position == position && other.members == members

        override fun hashCode(): Int = position.hashCode() * 31 + members.hashCode()
    }
}
