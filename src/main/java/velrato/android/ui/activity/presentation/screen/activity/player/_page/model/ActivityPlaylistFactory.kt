/*
 * Turns an ordered list of activities into a flat playlist for the player. Each activity becomes
 * strength items (one per set) or a single cardio item, chosen by its definition's
 * isFavoriteFlagged and isPremium flags. Runs of activities linked to the next are treated as a
 * superset and interleaved set by set. Every item is built through the caller's
 * PlayListItemFactory lambdas, with rest items optionally slotted between neighbours, and the
 * finished playlist is told to select the primary activity.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import javax.inject.Inject

class ActivityPlaylistFactory @Inject constructor() {

    fun createPlaylist(
        activityInfos: List<ActivityInfo>,
        primaryActivityIndex: Int,
        addRestPeriodBetweenActivities: Boolean,
        playListItemFactory: PlayListItemFactory
    ): ActivityPlaylist {
        // primaryActivityIndex must be a valid index into activityInfos, or this throws
        // IndexOutOfBoundsException before any item is built.
        val primaryActivity = activityInfos[primaryActivityIndex]
        var playListItems = mutableListOf<ActivityPlaylistItem>()

        // Holds the members of the superset being read; a fresh list starts whenever a new
        // superset opens, so earlier supersets are not mixed in.
        var supersetActivities = mutableListOf<ActivityInfo>()
        var inSuperset = false

        for (activityInfo in activityInfos) {
            // An activity linked to the next one opens or extends a superset; the first following
            // unlinked activity, or the last activity, closes it.
            if (activityInfo.activity!!.linkedToNextInOrder && activityInfo !== activityInfos.last()) {
                if (!inSuperset) {
                    inSuperset = true
                    supersetActivities = mutableListOf()
                }
                supersetActivities.add(activityInfo)
            } else if (inSuperset) { // we are currently in a superset, and this is the last activity of that superset
                inSuperset = false
                supersetActivities.add(activityInfo)

                // The round count is the largest set count among members, raised to 1 if any
                // member is cardio.
                val maxReps = supersetActivities.getMaxSetCount()

                // Rounds go member by member within each set index. For example, A linked with 3
                // sets then B with 2 gives A0, B0, A1, B1, A2; a cardio member appears only in the
                // first round.
                for (i in 0 until maxReps) {
                    for (superSetActivity in supersetActivities) {
                        if (superSetActivity.definition.isFavoriteFlagged()) {
                            if (i < superSetActivity.activity!!.sets.size) {
                                playListItems.add(playListItemFactory.createStrengthItem(superSetActivity, i))
                            }
                            // else: don't add an item for this set as it only has fewer sets.
                        } else if (superSetActivity.definition.isPremium() && i < 1) {
                            playListItems.add(playListItemFactory.createCardioItem(superSetActivity))
                        }
                    }
                }
            }
            else { // we are not currently in or leaving a superset, so just regular activities
                if (activityInfo.definition.isFavoriteFlagged()) {
                    // An activity with no sets still gets one strength item with set index 0,
                    // whereas inside a superset such an activity yields no items.
                    if (activityInfo.activity!!.sets.isEmpty()) {
                        playListItems.add(playListItemFactory.createStrengthItem(activityInfo, 0))
                    } else {
                        activityInfo.activity!!.sets.forEachIndexed { index, _ ->
                            playListItems.add(playListItemFactory.createStrengthItem(activityInfo, index))
                        }
                    }
                } else if (activityInfo.definition.isPremium()) {
                    playListItems.add(playListItemFactory.createCardioItem(activityInfo))
                }

            }
        }

        if (addRestPeriodBetweenActivities) {
            val playListItemsWithRest = mutableListOf<ActivityPlaylistItem>()
            var i = 0

            playListItems.forEach { playListItem ->
                playListItemsWithRest.add(playListItem)

                // The last item gets no trailing rest, so n items become 2n - 1. For example, S0,
                // S1, C becomes S0, R, S1, R, C, with each rest built from the items on either
                // side.
                if (i + 1 < playListItems.size) {
                    val nextPlayListItem = playListItems[i + 1]
                    playListItemsWithRest.add(playListItemFactory.createRestItem(playListItem, nextPlayListItem))
                }

                i++
            }
            playListItems = playListItemsWithRest
        }

        // The items are copied into a new ArrayList first; the primary activity and its localId
        // must be non-null or the !! throws.
        return ActivityPlaylist(ArrayList(playListItems)).apply { selectActivity(primaryActivity.activity!!.localId!!) }
    }

    /**
     * The defaults build the plain item classes, and a caller can pass other lambdas, since every
     * item createPlaylist makes goes through these.
     */
    data class PlayListItemFactory(
        val createStrengthItem: (ActivityInfo, Int) -> StrengthActivityPlaylistItem = { activityInfo, setIndex ->
            StrengthActivityPlaylistItem(
                activityInfo,
                setIndex
            )
        },
        val createCardioItem: (ActivityInfo) -> CardioActivityPlaylistItem = { activityInfo ->
            CardioActivityPlaylistItem(
                activityInfo
            )
        },
        val createRestItem: (ActivityPlaylistItem, ActivityPlaylistItem) -> ActivityRestPlaylistItem = { previous, next ->
            ActivityRestPlaylistItem(
                previous,
                next
            )
        },
    )

    private fun List<ActivityInfo>.getMaxSetCount(): Int {
        var maxSet = 0
        forEach { activityInfo ->
            if (activityInfo.definition.isFavoriteFlagged()) {
                val setCount = activityInfo.activity!!.sets.size
                if (setCount > maxSet) {
                    maxSet = setCount
                }
            } else if (activityInfo.definition.isPremium() && maxSet < 1) {
                maxSet = 1
            }
        }
        return maxSet
    }
}
