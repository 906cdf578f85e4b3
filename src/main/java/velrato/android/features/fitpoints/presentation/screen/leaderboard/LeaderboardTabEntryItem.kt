/*
 * Supplies indexed lazy-list item content for a captured list of leaderboard entries. Each call
 * looks up the entry at the given index and hands it to LeaderboardItem. The row is highlighted
 * only when its user id equals the current user id in the captured LeaderboardState.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardState

internal class LeaderboardTabEntryItem(
    private val entries: List<LeaderboardEntry>,
    private val imageLoader: ImageLoader,
    private val accentColor: Color,
    private val state: LeaderboardState,
    private val onClick: (LeaderboardEntry) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within entries, so the item count given to the list must not exceed
        // entries.size. An index outside that range throws IndexOutOfBoundsException.
        val entry = entries[index]
        val isCurrentUser = entry.userId == state.currentUserId

        LeaderboardItem(
            entry = entry,
            imageLoader = imageLoader,
            accentColor = accentColor,
            isHighlighted = isCurrentUser,
            onUserClick = onClick,
        )
    }
}
