/*
 * Maps the option picked in the bottom-sheet filter to a leaderboard rank option and passes it to
 * callback, after dismissing the activity's filterOptionFragment. filterItems and filterOptions
 * must be parallel lists, because the selected item's index in filterItems picks the option at the
 * same index. It throws if no item is selected or the selection is not in filterItems.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption

class ChallengeDetailOptionsListener(
    private val activity: ChallengeDetailActivity,
    private val callback: (ChallengeLeaderboardRankOption) -> Unit,
    private val filterOptions: List<ChallengeLeaderboardRankOption>,
    private val filterItems: ArrayList<BottomSheetFilterOptionItem>,
) : BottomSheetFilterOptionFragment.Listener {
    override fun onFiltersChanged(items: List<BottomSheetFilterOptionItem>) {
        activity.filterOptionFragment.dismiss()
        val selected = items.first { it.selected }
        val index = filterItems.indexOf(selected)
        callback.invoke(filterOptions[index])
    }
}
