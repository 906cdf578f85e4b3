package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardAdapter
import java.io.Serializable

/**
 * One ranked member of a challenge leaderboard; rank is null when the member has no rank yet.
 */
class ChallengeLeaderboardUserItem(
    val userId: Long,
    val userName: String?,
    val imageId: String,
    val rank: Long?,
    val value: String,
    val unit: String,
) : ListItem, Serializable {

    /** The value with its unit, e.g. "1200 steps". */
    val formattedValue: String
        get() = "$value $unit"

    override val viewType: Int
        get() = ChallengeLeaderboardAdapter.LEADERBOARD_USER_LAYOUT

    override val uniqueId: Long
        get() = userId
}
