/*
 * Holds the player's ordered items and a cursor into them. selectActivity moves the cursor to the
 * entry of the chosen activity: the first set of a strength item, or a cardio item. When the
 * cursor leaves a rest item, that rest's countdown is refilled.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

class ActivityPlaylist(val items: ArrayList<ActivityPlaylistItem>) {

    var currentIndex = 0
    /**
     * Throws if the list is empty or currentIndex is outside it.
     */
    val currentItem: ActivityPlaylistItem
        get() = items[currentIndex]

    fun selectActivity(activityId: Long) {
        var selectedIndex = -1

        items.forEachIndexed { index, item ->
            val activityCondition = if (item is StrengthActivityPlaylistItem) {
                // Only set 0 matches, so selecting a strength exercise starts at its first set. A
                // missing activity throws here.
                item.setIndex == 0 && item.activityInfo.activity!!.localId == activityId
            } else if (item is CardioActivityPlaylistItem) {
                item.activityInfo.activity!!.localId == activityId
            } else {
                false
            }
            if (activityCondition) {
                selectedIndex = index
            }
            // Returns at the first match, so the earliest item wins. With no match, the cursor
            // stays put.
            if (selectedIndex >= 0) {
                if (currentIndex != selectedIndex) {
                    (currentItem as? ActivityRestPlaylistItem)?.apply {
                        remainingSeconds = restDuration
                    }
                }
                currentIndex = selectedIndex
                return
            }
        }
    }

}
