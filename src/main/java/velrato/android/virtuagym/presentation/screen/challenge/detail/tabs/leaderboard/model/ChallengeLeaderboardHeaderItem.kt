package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardAdapter
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder

/**
 * The top of the leaderboard: the ranking type picker, the podium of the three best members and
 * the logged-in member's own rank.
 */
class ChallengeLeaderboardHeaderItem(
    val options: List<ChallengeLeaderboardRankOption>,
    default: ChallengeLeaderboardRankOption,
    val listener: ChallengeLeaderboardHeaderItemViewHolder.OnLeaderboardRankTypeChangedListener?,
) : ListItem {

    var selectedOption: ChallengeLeaderboardRankOption = default

    /** The first three of the ranking, shown on the podium. */
    var topRankers: List<ChallengeLeaderboardUserItem> = emptyList()

    /** The logged-in member's own entry, null when the member is not ranked. */
    var currentUser: ChallengeLeaderboardUserItem? = null

    /** A tap on the ranking type asks the listener to pick another one. */
    fun dispatch() {
        listener?.onRankTypeChanged()
    }

    override val viewType: Int
        get() = ChallengeLeaderboardAdapter.ITEM_LAYOUT

    override val uniqueId: Long
        get() = 0L
}
