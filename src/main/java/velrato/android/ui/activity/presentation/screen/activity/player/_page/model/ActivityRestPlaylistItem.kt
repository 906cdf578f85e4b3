/*
 * A rest item placed between two playlist items; it takes the next item's activity and derives its
 * rest length from the previous item.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

class ActivityRestPlaylistItem(
    val previous: ActivityPlaylistItem,
    val next: ActivityPlaylistItem
) : ActivityPlaylistItem(next.activityInfo) {

    val restDuration: Int
    var remainingSeconds: Int

    init {
        // For cardio, this uses the activity's own rest if set and not negative, else the
        // definition's if not negative, else 30; for example, -1 and 45 give 45. For strength, it
        // uses the set's restSeconds, else the definition's restAfterSets entry, else 30. Any
        // other item, such as a rest, gives 0.
        restDuration = when (previous) {
            is CardioActivityPlaylistItem -> {
                val activity = previous.activityInfo.activity!!
                val definition = previous.activityInfo.definition
                activity.restPeriodAfterExercise?.let {
                    if (it < 0) return@let null else it
                } ?: if (definition.restPeriodAfterExercise >= 0) definition.restPeriodAfterExercise else 30
            }
            is StrengthActivityPlaylistItem -> {
                val activity = previous.activityInfo.activity!!
                val definition = previous.activityInfo.definition
                val setIndex = previous.setIndex
                if (setIndex in activity.sets.indices)
                    activity.sets[setIndex].restSeconds
                else if (definition.hasRestAfterSet(setIndex))
                    definition.restAfterSets!![setIndex]
                else
                    30
            }
            else -> 0
        }

        remainingSeconds = restDuration
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selecting or deselecting refills the full rest.
        remainingSeconds = restDuration
    }
}
