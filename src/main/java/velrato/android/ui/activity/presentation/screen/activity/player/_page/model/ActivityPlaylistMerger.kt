/*
 * Builds playlist items and carries over progress from the items already in playlist. Kind 0 takes
 * two playlist items and returns a rest item between them. Any other kind takes an activity info
 * and a set index and returns a strength item. Each branch looks for a saved item of the same
 * activity. If that item was started, not finished and not selected, the new item keeps the same
 * amount already done. Otherwise it copies the saved selected state.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import kotlin.math.max

class ActivityPlaylistMerger(val playlist: ActivityPlaylist, val kind: Int) :
    (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        if (kind == 0) {
            val previousItem = p1 as ActivityPlaylistItem
            val nextItem = p2 as ActivityPlaylistItem

            // Check for an ongoing rest item
            val previousRestItem = playlist.items
                .filterIsInstance<ActivityRestPlaylistItem>()
                .find {
                    // A saved rest matches on the previous item's activity localId. When the
                    // previous item is a strength item, the saved rest's previous item must also
                    // be a strength item with the same set index.
                    previousItem.activityInfo.activity!!.localId == it.previous.activityInfo.activity!!.localId &&
                        (previousItem !is StrengthActivityPlaylistItem || (it.previous is StrengthActivityPlaylistItem &&
                            previousItem.setIndex == it.previous.setIndex))
                }

            // Add the rest item
            val restItem = ActivityRestPlaylistItem(previousItem, nextItem)

            // Put back in saved rest item if it hasn't completed
            if (previousRestItem != null && !previousRestItem.selected && previousRestItem.remainingSeconds > 0 &&
                previousRestItem.remainingSeconds < previousRestItem.restDuration
            ) {
                // Keeps the time already rested. For example, a saved rest of 60 with 20 remaining
                // has 40 elapsed, so a new duration of 90 gives 90 - 60 + 20 = 50. A new duration
                // of 30 gives -10, which the next line clamps to 0.
                val newTimeRemaining = restItem.restDuration - previousRestItem.restDuration + previousRestItem.remainingSeconds
                restItem.remainingSeconds = max(0, newTimeRemaining)
                return restItem
            }

            // Saved rests that are untouched, finished or selected pass on only their selected
            // state; the remaining time starts fresh.
            if (previousRestItem != null) {
                restItem.setSelected(previousRestItem.selected)
            }
            return restItem
        } else {
            val activityInfo = p1 as ActivityInfo
            val setIndex = p2 as Int

            // Find a saved item
            val oldItem = playlist.items
                .filterIsInstance<StrengthActivityPlaylistItem>()
                .find {
                    activityInfo.activity!!.localId == it.activityInfo.activity!!.localId && it.setIndex == setIndex
                }

            // Add the new item
            val newItem = StrengthActivityPlaylistItem(activityInfo, setIndex)
            // A saved item is only reused when its set type is unchanged; otherwise the new item
            // starts fresh.
            if (oldItem != null &&
                oldItem.activityInfo.activity!!.setType == activityInfo.activity!!.setType
            ) {
                if (!oldItem.selected && oldItem.remainingReps > 0 && oldItem.remainingReps < oldItem.initialReps) {
                    // Put back in the remaining reps from the last time
                    val newValue = max(0, newItem.initialReps - oldItem.initialReps + oldItem.remainingReps)
                    // Keeps the reps already done. For example, old initialReps 12 with 4
                    // remaining means 8 were done, so a new initialReps of 10 leaves 2. A new
                    // initialReps of 8 leaves 0, and the item is marked selected because nothing
                    // is left.
                    newItem.setSelected(newValue == 0)
                    newItem.remainingReps = newValue
                    return newItem
                }
                // Untouched, finished or selected saved items pass on only their selected state.
                newItem.setSelected(oldItem.selected)
            }
            return newItem
        }
    }
}
