/*
 * Implements ChallengeLeaderboardFragment.Listener for the detail activity but declares no
 * overrides, so it relies on the interface's own defaults.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment

class ChallengeLeaderboardListener(private val activity: ChallengeDetailActivity) : ChallengeLeaderboardFragment.Listener
