/*
 * Supplies lazy-list item content that shows the shared NoNetworkState message in the given text
 * colour, as a row of the list.
 */
package velrato.android.features.fitpoints.presentation.screen.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import velrato.android.compose.emptystate.NoNetworkState

internal class LeaderboardTabNoNetworkItem(
    private val textColor: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NoNetworkState(color = textColor)
    }
}
