/*
 * Lists the leaderboard ranking choices for a challenge: each option pairs a technical name string
 * with a string resource for its label, and three of the six options have a buddies prefix.
 */
package velrato.android.virtuagym.domain.model.challengeranking

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class ChallengeLeaderboardRankOption(
    val technicalName: String,
    @StringRes val textResId: Int
) {
    RANKING_TYPE_IN_PROGRESS("in_progress", R.string.challenge_rank_in_progress),
    /**
     * The technical name here is "ranking", not "completed", so any lookup by technicalName must
     * use that exact value.
     */
    RANKING_TYPE_COMPLETED("ranking", R.string.completed),
    RANKING_TYPE_COMBINED("combined", R.string.challenge_rank_combined),
    RANKING_TYPE_BUDDIES_COMBINED("buddies_combined", R.string.challenge_rank_buddies_combined),
    RANKING_TYPE_BUDDIES_PROGRESS("buddies_progress", R.string.challenge_rank_follow_in_progress),
    RANKING_TYPE_BUDDIES_COMPLETED("buddies_finished", R.string.challenge_rank_follow_completed)
}
