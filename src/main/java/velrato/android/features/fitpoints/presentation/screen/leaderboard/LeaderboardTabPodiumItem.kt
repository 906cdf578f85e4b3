/*
 * Callable lazy list item that shows the podium from the state's leaderboard entries. A tap on the
 * podium is reported as a user id, and this item turns that id back into its entry for the
 * caller's click handler.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState
import velrato.android.features.fitpoints.presentation.screen.leaderboard.view.Podium

internal class LeaderboardTabPodiumItem(
    private val state: LeaderboardState,
    private val imageLoader: ImageLoader,
    private val onPodiumClick: (LeaderboardEntry) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null list becomes empty, and then no tapped id can match.
        val entries = state.allLoaderboardEntries ?: emptyList()
        // The first entry with the tapped id is used; an id with no entry calls nothing.
        Podium(
            topThree = entries,
            imageLoader = imageLoader,
            // The podium reports the tapped user's id; the list's click handler takes the entry.
            onUserClicked = { userId -> entries.firstOrNull { it.userId == userId }?.let(onPodiumClick) }
        )
    }
}
