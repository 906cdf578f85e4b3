package velrato.android.compose.util

import java.util.LinkedHashMap

/**
 * LinkedHashMap that drops its eldest entry whenever it is non-empty after an insertion.
 */
class LimitedStateCache<K, V>(

) : LinkedHashMap<K, V>() {

    /**
     * Returning true whenever the map is non-empty means each insertion evicts the eldest entry,
     * so at most one entry survives a put.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean =
        size > 0
}
