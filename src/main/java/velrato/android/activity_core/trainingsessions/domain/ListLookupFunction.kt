package velrato.android.activity_core.trainingsessions.domain

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry

/**
 * Lookup on [items] that depends on [mode]: 0 tells whether the given [Activity] is contained,
 * 1 returns the user id of the [LeaderboardEntry] at the given index, any other mode returns the
 * class of the item at the given index.
 */
class ListLookupFunction(val items: List<Any>, val mode: Int) : Function1<Any, Any?> {

    /**
     * Wrong argument type throws ClassCastException, and an out-of-range index throws for modes
     * other than 0; callers must match the argument to the mode.
     */
    override fun invoke(o: Any): Any? {
        return when (mode) {
            0 -> items.contains(o as Activity)
            1 -> (items[o as Int] as LeaderboardEntry).userId
            else -> items[o as Int]::class
        }
    }
}
