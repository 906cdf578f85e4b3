/*
 * Orders sets numerically by the number their elements spell when joined in iteration order.
 */
package velrato.android.features.vod.presentation.screen.overview.model

internal class ToSortedPowerSet<T> : Comparator<Set<T>> {
    /**
     * Example: {1, 2} reads as 12 and {3} as 3, so {3} sorts first.
     */
    override fun compare(o1: Set<T>, o2: Set<T>): Int = compareValues(
        o1.joinToString("").toLong(),
        o2.joinToString("").toLong()
    )
}
