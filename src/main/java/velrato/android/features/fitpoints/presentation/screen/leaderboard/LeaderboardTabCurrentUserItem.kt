/*
 * Renders one leaderboard entry as lazy-list item content that is always highlighted. It passes
 * the image loader, accent colour and click callback straight through to LeaderboardItem.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.fitpoints.domain.model.LeaderboardEntry

internal class LeaderboardTabCurrentUserItem(
    private val entry: LeaderboardEntry,
    private val imageLoader: ImageLoader,
    private val accentColor: Color,
    private val onClick: (LeaderboardEntry) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // isHighlighted is fixed to true here, while LeaderboardTabEntryItem compares user ids to
        // decide it.
        LeaderboardItem(
            entry = entry,
            imageLoader = imageLoader,
            accentColor = accentColor,
            isHighlighted = true,
            onUserClick = onClick,
        )
    }
}
