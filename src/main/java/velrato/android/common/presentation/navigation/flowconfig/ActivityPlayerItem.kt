package velrato.android.common.presentation.navigation.flowconfig

import java.io.Serializable

/**
 * One activity of the player's playlist: the activity's local id and its definition's remote id
 * (held under the names startTimeMillis and endTimeMillis).
 */
class ActivityPlayerItem(
    val startTimeMillis: Long,
    val endTimeMillis: Long,
) : Serializable {
    /*
     * The callers build an item from an activity's local id and its definition's remote id and
     * read them back under the two names above (ActivityPlayerActivity, ViewActionHandler); these
     * give them their meaning.
     */
    val activityId: Long get() = startTimeMillis
    val definitionId: Long get() = endTimeMillis
}
