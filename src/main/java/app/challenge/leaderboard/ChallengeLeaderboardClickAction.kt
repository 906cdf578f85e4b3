/*
 * Opens the clicked leaderboard user's profile through the header holder's navigator.
 */
package app.challenge.leaderboard

import android.view.View
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder

class ChallengeLeaderboardClickAction(val holder: ChallengeLeaderboardHeaderItemViewHolder,
                                      val item: ChallengeLeaderboardUserItem,
                                      val mode: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            // Every mode takes the same path: the profile for item.userId, converted with toInt.
            0 -> holder.navigator.openUserProfile(item.userId.toInt())
            else -> holder.navigator.openUserProfile(item.userId.toInt())
        }
    }
}
