package velrato.android.compose.util

import java.util.LinkedHashMap

/**
 * LinkedHashMap that drops its eldest entry whenever it holds more than one entry after an insertion.
 */
class LimitedStateCache<K, V>(

) : LinkedHashMap<K, V>() {

    /**
     * Returning true whenever the map holds more than one entry means each insertion evicts the eldest entry,
     * so at most one entry survives a put.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean =
        size > 1
}
